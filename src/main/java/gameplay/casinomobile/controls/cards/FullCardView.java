/*
 * Image view for one card that can be shown face up or covered. The constructor parses the code
 * and shows the face at once, and coverup and open then swap the image using the stored lowercased
 * code and context. Every drawable name starts with the format prefix, which is "full_card" unless
 * the three-argument constructor supplies another.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.widget.ImageView;

import gameplay.casinomobile.R;

public class FullCardView extends ImageView {
    private String format = "full_card";

    private Context mContext;
    private String mCode;
    private String mSuit;
    private String mRank;

    public boolean isMine = false;

    public FullCardView(Context context, String code, String format) {
        super(context);
        this.format = format;
        initialize(context, code);
    }

    public FullCardView(Context context, String code) {
        super(context);
        initialize(context, code);
    }

    private void initialize(Context context, String code) {
        if(isInEditMode()) {
            setImageResource(R.drawable.full_card_kd);
        }
        else {
            // Kept for coverup and open, which look up drawables after construction.
            mContext = context;
            mCode = code.toLowerCase();
            open();
        }
    }

    public void coverup(){
        // With the default prefix this looks up "full_card_cover".
        String resName = format + "_cover";
        setImageResource(mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName()));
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

    public int getValue() {
        if (mRank.equals("a"))
            return 1;

        if (mRank.equals("j"))
            return 11;

        if (mRank.equals("q"))
            return 12;

        if (mRank.equals("k"))
            return 13;

        return Integer.valueOf(mRank);
    }

    public void open(){
        // Parsing again on each call gives the same result because mCode never changes, so "ht"
        // yields "full_card_10h" every time.
        mSuit = String.valueOf(mCode.charAt(0));
        mRank = String.valueOf(mCode.charAt(1));
        // "t" in a card code stands for ten
        if (mRank.equals("t")) {
            mRank = "10";
        }
        String resName = String.format(format + "_%s%s", mRank, mSuit);
        setImageResource(mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName()));
    }
}
