/*
 * Maps baccarat bet type strings to numeric bet codes, and bet codes to string resource ids. Both
 * tables are filled once in the static block. Each type string "1" to "12" maps to 10000 plus that
 * number, so SUPER6 "12" maps to 10012, and each code maps to its label resource. A caller goes
 * from type to code with typeToCode and from code to label with codeToName. typeToName has no
 * table behind it and returns 0.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class BaccaratTypes extends BetTypes {

    /**
     * String bet type keys, each paired below with the code whose last digits match, for example
     * "4" with 10004.
     */
    public static String BANKER = "1";
    public static String PLAYER = "2";
    public static String TIE = "3";
    public static String BANKER_PAIR = "4";
    public static String PLAYER_PAIR = "5";
    public static String BIG = "6";
    public static String SMALL = "7";
    public static String BANKER_NATURAL8 = "8";
    public static String PLAYER_NATURAL8 = "9";
    public static String BANKER_NATURAL9 = "10";
    public static String PLAYER_NATURAL9 = "11";
    public static String SUPER6 = "12";

    /**
     * Numeric bet codes, used as the keys of the label table.
     */
    public static int BANKER_CODE = 10001;
    public static int PLAYER_CODE = 10002;
    public static int TIE_CODE = 10003;
    public static int BANKER_PAIR_CODE = 10004;
    public static int PLAYER_PAIR_CODE = 10005;
    public static int BIG_CODE = 10006;
    public static int SMALL_CODE = 10007;
    public static int BANKER_NATURAL8_CODE = 10008;
    public static int PLAYER_NATURAL8_CODE = 10009;
    public static int BANKER_NATURAL9_CODE = 10010;
    public static int PLAYER_NATURAL9_CODE = 10011;
    public static int SUPER6_CODE = 10012;

    /**
     * Keyed by bet code, with R.string resource ids as values.
     */
    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    private static HashMap<String, Integer> mTypeToCode;

    static {
        // code to name
        mCodeToName.put(BANKER_CODE, R.string.banker);
        mCodeToName.put(PLAYER_CODE, R.string.player);
        mCodeToName.put(TIE_CODE, R.string.tie);
        mCodeToName.put(BANKER_PAIR_CODE, R.string.b_pair);
        mCodeToName.put(PLAYER_PAIR_CODE, R.string.p_pair);
        mCodeToName.put(BIG_CODE, R.string.big);
        mCodeToName.put(SMALL_CODE, R.string.small);
        mCodeToName.put(BANKER_NATURAL8_CODE, R.string.b_natural8);
        mCodeToName.put(PLAYER_NATURAL8_CODE, R.string.p_natural8);
        mCodeToName.put(BANKER_NATURAL9_CODE, R.string.b_natural9);
        mCodeToName.put(PLAYER_NATURAL9_CODE, R.string.p_natural9);
        mCodeToName.put(SUPER6_CODE, R.string.super6);

        // type to code
        mTypeToCode = new HashMap<>();
        mTypeToCode.put(BANKER, BANKER_CODE);
        mTypeToCode.put(PLAYER, PLAYER_CODE);
        mTypeToCode.put(TIE, TIE_CODE);
        mTypeToCode.put(BANKER_PAIR, BANKER_PAIR_CODE);
        mTypeToCode.put(PLAYER_PAIR, PLAYER_PAIR_CODE);
        mTypeToCode.put(BIG, BIG_CODE);
        mTypeToCode.put(SMALL, SMALL_CODE);
        mTypeToCode.put(BANKER_NATURAL8, BANKER_NATURAL8_CODE);
        mTypeToCode.put(PLAYER_NATURAL8, PLAYER_NATURAL8_CODE);
        mTypeToCode.put(BANKER_NATURAL9, BANKER_NATURAL9_CODE);
        mTypeToCode.put(PLAYER_NATURAL9, PLAYER_NATURAL9_CODE);
        mTypeToCode.put(SUPER6, SUPER6_CODE);
    }


    @Override
    public Integer codeToName(int code) {
        // SparseArray.get returns null for a code that is not in the table, so callers receive
        // null rather than an id.
        return mCodeToName.get(code);
    }

    @Override
    public int typeToCode(String type) {
        // The type must be one of the twelve keys. An unknown type makes get return null, and
        // unboxing that null to int throws NullPointerException.
        return mTypeToCode.get(type);
    }

    @Override
    public int typeToName(String type) {
        // 0 matches the value BlackJackTypes.typeToName gives for a type it does not know.
        return 0;
    }

}
