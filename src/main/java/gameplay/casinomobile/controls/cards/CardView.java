/*
 * Image view showing one card: it parses the code as CardValue does and looks up a drawable named
 * "profile_card_" plus rank then suit in the app's own package.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.widget.ImageView;

import gameplay.casinomobile.R;

public class CardView extends ImageView {
    private String mCode;
    private String mRank;
    private String mSuit;

    public CardView(Context context, String code) {
        super(context);
        initialize(context, code);
    }

    private void initialize(Context context, String code) {
        // The layout editor gets a fixed preview image and the code is never parsed, so the
        // getters return null there.
        if(isInEditMode()) {
            setImageResource(R.drawable.profile_card_kd);
        }
        else {
            // The code needs at least two characters, or charAt(1) throws.
            mCode = code.toLowerCase();
            mSuit = String.valueOf(mCode.charAt(0));
            mRank = String.valueOf(mCode.charAt(1));

            // "t" in a card code stands for ten
            if (mRank.equals("t")){
                mRank = "10";
            }

            String resName = String.format("profile_card_%s%s", mRank, mSuit);
            setImageResource(context.getResources().getIdentifier(resName, "drawable", context.getPackageName()));
        }
    }



    public String getCode() {
        return mCode;
    }

    public String getRank() {
        return mRank;
    }

    public String getSuit() {
        return mSuit;
    }
}
