/*
 * Parses a card code whose first character is the suit and whose second is the rank, then derives
 * a drawable name and a numeric rank from them. Codes are lowercased first, so "HT" gives suit "h"
 * and rank "10".
 */
package gameplay.casinomobile.controls.cards;

public class CardValue {
    private String format = "profile_card_full";
    private String mCode;
    private String mSuit;
    private String mRank;

    public CardValue(String code) {
        mCode = code.toLowerCase();
        mSuit = String.valueOf(mCode.charAt(0));
        mRank = String.valueOf(mCode.charAt(1));

        // "t" in a card code stands for ten
        if (mRank.equals("t")){
            mRank = "10";
        }
    }

    public String getCardDrawable(){
        // For example, "ht" gives "profile_card_full_10h", with the rank before the suit.
        return String.format(format + "_%s%s", mRank, mSuit);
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

        // Plain digits pass through here, and "10" gives 10.
        return Integer.valueOf(mRank);
    }
}
