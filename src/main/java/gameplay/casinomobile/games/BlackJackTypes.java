/*
 * Maps blackjack bet type strings for four seats to numeric bet codes and to per-seat string
 * resource labels. In each type key, the second character matches the seat number in the constant
 * name, and the third character is 1 for the SPLIT constants and 0 for the rest. The codes
 * collapse many types into two groups: every ante, insurance, double, split ante and split double
 * type maps to 10701, and every pair type maps to 10702. As a result codeToName can only tell
 * those two groups apart, while typeToName gives a distinct label for each type and seat.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class BlackJackTypes extends BetTypes {
    /**
     * Type keys are final strings, but their codes are plain statics that the static block boxes
     * into typeToCode at class load. Reassigning a code later therefore leaves the maps unchanged.
     */
    public final static String PLAYER1_ANTE = "A10";
    public static int PLAYER1_ANTE_CODE = 10701;

    public final static String PLAYER2_ANTE = "A20";
    public static int PLAYER2_ANTE_CODE = 10701;

    public final static String PLAYER3_ANTE = "A30";
    public static int PLAYER3_ANTE_CODE = 10701;

    public final static String PLAYER4_ANTE = "A40";
    public static int PLAYER4_ANTE_CODE = 10701;

    /**
     * Insurance keys share 10701 with the ante keys, so a code lookup cannot separate them.
     */
    public final static String PLAYER1_INSURANCE = "B10";
    public static int PLAYER1_INSURANCE_CODE = 10701;

    public final static String PLAYER2_INSURANCE = "B20";
    public static int PLAYER2_INSURANCE_CODE = 10701;

    public final static String PLAYER3_INSURANCE = "B30";
    public static int PLAYER3_INSURANCE_CODE = 10701;

    public final static String PLAYER4_INSURANCE = "B40";
    public static int PLAYER4_INSURANCE_CODE = 10701;

    public final static String PLAYER1_DOUBLE = "D10";
    public static int PLAYER1_DOUBLE_CODE = 10701;

    public final static String PLAYER2_DOUBLE = "D20";
    public static int PLAYER2_DOUBLE_CODE = 10701;

    public final static String PLAYER3_DOUBLE = "D30";
    public static int PLAYER3_DOUBLE_CODE = 10701;

    public final static String PLAYER4_DOUBLE = "D40";
    public static int PLAYER4_DOUBLE_CODE = 10701;

    /**
     * Pair bets use 10702, the only code outside 10701.
     */
    public final static String PLAYER1_PAIR = "R10";
    public static int PLAYER1_PAIR_CODE = 10702;

    public final static String PLAYER2_PAIR = "R20";
    public static int PLAYER2_PAIR_CODE = 10702;

    public final static String PLAYER3_PAIR = "R30";
    public static int PLAYER3_PAIR_CODE = 10702;

    public final static String PLAYER4_PAIR = "R40";
    public static int PLAYER4_PAIR_CODE = 10702;

    /**
     * Split variants keep the seat digit and change the last character from 0 to 1, so "A10"
     * becomes "A11".
     */
    public final static String PLAYER1_SPLIT_ANTE = "A11";
    public static int PLAYER1_SPLIT_ANTE_CODE = 10701;

    public final static String PLAYER2_SPLIT_ANTE = "A21";
    public static int PLAYER2_SPLIT_ANTE_CODE = 10701;

    public final static String PLAYER3_SPLIT_ANTE = "A31";
    public static int PLAYER3_SPLIT_ANTE_CODE = 10701;

    public final static String PLAYER4_SPLIT_ANTE = "A41";
    public static int PLAYER4_SPLIT_ANTE_CODE = 10701;

    public final static String PLAYER1_SPLIT_DOUBLE = "D11";
    public static int PLAYER1_SPLIT_DOUBLE_CODE = 10701;

    public final static String PLAYER2_SPLIT_DOUBLE = "D21";
    public static int PLAYER2_SPLIT_DOUBLE_CODE = 10701;

    public final static String PLAYER3_SPLIT_DOUBLE = "D31";
    public static int PLAYER3_SPLIT_DOUBLE_CODE = 10701;

    public final static String PLAYER4_SPLIT_DOUBLE = "D41";
    public static int PLAYER4_SPLIT_DOUBLE_CODE = 10701;


    /**
     * Ends up with just two entries, because every code constant equals either 10701 or 10702.
     */
    private static SparseArray<Integer> codeToName = new SparseArray<>();
    private static HashMap<String, Integer> typeToCode;
    private static HashMap<String, Integer> typeToName;

    static {
        // The PLAYER1 constants stand for their whole group here: 10701 gets the ante label and
        // 10702 gets the pair label.
        codeToName.put(PLAYER1_ANTE_CODE, R.string.ante);
        codeToName.put(PLAYER1_PAIR_CODE, R.string.pair);

        // Twenty-four type keys go in, and each maps to 10701 except the four pair keys, which map
        // to 10702.
        typeToCode = new HashMap<>();
        typeToCode.put(PLAYER1_ANTE, PLAYER1_ANTE_CODE);
        typeToCode.put(PLAYER2_ANTE, PLAYER2_ANTE_CODE);
        typeToCode.put(PLAYER3_ANTE, PLAYER3_ANTE_CODE);
        typeToCode.put(PLAYER4_ANTE, PLAYER4_ANTE_CODE);

        typeToCode.put(PLAYER1_DOUBLE,PLAYER1_DOUBLE_CODE);
        typeToCode.put(PLAYER2_DOUBLE,PLAYER2_DOUBLE_CODE);
        typeToCode.put(PLAYER3_DOUBLE,PLAYER3_DOUBLE_CODE);
        typeToCode.put(PLAYER4_DOUBLE,PLAYER4_DOUBLE_CODE);

        typeToCode.put(PLAYER1_INSURANCE, PLAYER1_INSURANCE_CODE);
        typeToCode.put(PLAYER2_INSURANCE, PLAYER2_INSURANCE_CODE);
        typeToCode.put(PLAYER3_INSURANCE, PLAYER3_INSURANCE_CODE);
        typeToCode.put(PLAYER4_INSURANCE, PLAYER4_INSURANCE_CODE);



        typeToCode.put(PLAYER1_PAIR,PLAYER1_PAIR_CODE);
        typeToCode.put(PLAYER2_PAIR,PLAYER2_PAIR_CODE);
        typeToCode.put(PLAYER3_PAIR,PLAYER3_PAIR_CODE);
        typeToCode.put(PLAYER4_PAIR,PLAYER4_PAIR_CODE);

        typeToCode.put(PLAYER1_SPLIT_ANTE,PLAYER1_SPLIT_ANTE_CODE);
        typeToCode.put(PLAYER2_SPLIT_ANTE,PLAYER2_SPLIT_ANTE_CODE);
        typeToCode.put(PLAYER3_SPLIT_ANTE,PLAYER3_SPLIT_ANTE_CODE);
        typeToCode.put(PLAYER4_SPLIT_ANTE, PLAYER4_SPLIT_ANTE_CODE);

        typeToCode.put(PLAYER1_SPLIT_DOUBLE, PLAYER1_SPLIT_DOUBLE_CODE);
        typeToCode.put(PLAYER2_SPLIT_DOUBLE,PLAYER2_SPLIT_DOUBLE_CODE);
        typeToCode.put(PLAYER3_SPLIT_DOUBLE, PLAYER3_SPLIT_DOUBLE_CODE);
        typeToCode.put(PLAYER4_SPLIT_DOUBLE,PLAYER4_SPLIT_DOUBLE_CODE);


        // Holds one label for each of the twenty-four type keys, making this the lookup that
        // distinguishes both seat and bet kind.
        typeToName = new HashMap<>();
        typeToName.put(PLAYER1_ANTE, R.string.player_1_ante);
        typeToName.put(PLAYER2_ANTE, R.string.player_2_ante);
        typeToName.put(PLAYER3_ANTE, R.string.player_3_ante);
        typeToName.put(PLAYER4_ANTE, R.string.player_4_ante);

        typeToName.put(PLAYER1_DOUBLE, R.string.player_1_double);
        typeToName.put(PLAYER2_DOUBLE,R.string.player_2_double);
        typeToName.put(PLAYER3_DOUBLE,R.string.player_3_double);
        typeToName.put(PLAYER4_DOUBLE,R.string.player_4_double);

        typeToName.put(PLAYER1_INSURANCE, R.string.player_1_insurance);
        typeToName.put(PLAYER2_INSURANCE, R.string.player_2_insurance);
        typeToName.put(PLAYER3_INSURANCE, R.string.player_3_insurance);
        typeToName.put(PLAYER4_INSURANCE, R.string.player_4_insurance);

        typeToName.put(PLAYER1_PAIR, R.string.player_1_pair);
        typeToName.put(PLAYER2_PAIR, R.string.player_2_pair);
        typeToName.put(PLAYER3_PAIR, R.string.player_3_pair);
        typeToName.put(PLAYER4_PAIR, R.string.player_4_pair);


        typeToName.put(PLAYER1_SPLIT_ANTE, R.string.player_1_split_ante);
        typeToName.put(PLAYER2_SPLIT_ANTE, R.string.player_2_split_ante);
        typeToName.put(PLAYER3_SPLIT_ANTE, R.string.player_3_split_ante);
        typeToName.put(PLAYER4_SPLIT_ANTE, R.string.player_4_split_ante);

        typeToName.put(PLAYER1_SPLIT_DOUBLE, R.string.player_1_split_double);
        typeToName.put(PLAYER2_SPLIT_DOUBLE, R.string.player_2_split_double);
        typeToName.put(PLAYER3_SPLIT_DOUBLE, R.string.player_3_split_double);
        typeToName.put(PLAYER4_SPLIT_DOUBLE, R.string.player_4_split_double);
    }


    @Override
    public int typeToName(String type) {
        // containsKey runs before get so that an unknown type returns 0 instead of unboxing null.
        // Example: "A30" gives the player 3 ante label, while "X99" gives 0.
        return typeToName.containsKey(type) ? typeToName.get(type) : 0;
    }

    @Override
    public Integer codeToName(int type) {
        // Example: 10701 returns the ante label whether an ante, insurance, double or split type
        // produced it, and any code other than 10701 or 10702 returns null.
        return codeToName.get(type);
    }

    @Override
    public int typeToCode(String type) {
        // Unlike typeToName, this has no containsKey guard, so an unknown type unboxes null and
        // throws NullPointerException.
        return typeToCode.get(type);
    }
}
