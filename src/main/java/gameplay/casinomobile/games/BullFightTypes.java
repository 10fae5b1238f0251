/*
 * Maps Bull Fight bet identifiers both ways. One-letter type strings such as "A" map to numeric
 * codes 11301–11315, and both kinds of key map to Android string resource IDs for display names.
 * Three static HashMaps are filled once in static initializers when the class loads and are only
 * read afterwards, so every instance's methods share them. The type letters skip I, L and Q, and
 * SUPER_BULL uses "X", so the letters do not run as a contiguous alphabet.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class BullFightTypes extends BetTypes {
    /**
     * Codes run consecutively from 11301 to 11315 in the same order as the letter types below, and
     * each code and letter pair shares one display resource.
     */
    public static int RED_CODE = 11301;
    public static int BLUE_CODE = 11302;
    public static int  TIE_CODE = 11303;
    public static int BULL_1_CODE = 11304;
    public static int BULL_2_CODE = 11305;
    public static int BULL_3_CODE = 11306;
    public static int BULL_4_CODE = 11307;
    public static int BULL_5_CODE = 11308;
    public static int BULL_6_CODE = 11309;
    public static int BULL_7_CODE = 11310;
    public static int BULL_8_CODE = 11311;
    public static int BULL_9_CODE = 11312;
    public static int BULL_10_CODE = 11313;
    public static int DOUBLE_BULL_CODE = 11314;
    public static int SUPER_BULL_CODE = 11315;


    /**
     * Letters pair one-to-one with the codes above by position, and typeToCode below links them
     * that way, e.g. BULL_6 "J" to 11309.
     */
    public static String RED_BULL = "A";
    public static String BLUE_BULL = "B";
    public static String TIE = "C";
    public static String BULL_1 = "D";
    public static String BULL_2 = "E";
    public static String BULL_3 = "F";
    public static String BULL_4 = "G";
    public static String BULL_5 = "H";
    public static String BULL_6 = "J";
    public static String BULL_7 = "K";
    public static String BULL_8 = "M";
    public static String BULL_9 = "N";
    public static String BULL_10 = "O";
    public static String DOUBLE_BULL = "P";
    public static String SUPER_BULL = "X";


    /**
     * Keyed by numeric code and filled in the first static block, so it is complete before any
     * instance method can read it.
     */
    private static HashMap<Integer,Integer> codeToName = new HashMap<>();
    static {
        codeToName.put(RED_CODE,R.string.bull_fight_red_bull);
        codeToName.put(BLUE_CODE,R.string.bull_fight_blue_bull);
        codeToName.put(TIE_CODE,R.string.tie);
        codeToName.put(BULL_1_CODE,R.string.bull_fight_bull_1);
        codeToName.put(BULL_2_CODE,R.string.bull_fight_bull_2);
        codeToName.put(BULL_3_CODE,R.string.bull_fight_bull_3);
        codeToName.put(BULL_4_CODE,R.string.bull_fight_bull_4);
        codeToName.put(BULL_5_CODE,R.string.bull_fight_bull_5);
        codeToName.put(BULL_6_CODE,R.string.bull_fight_bull_6);
        codeToName.put(BULL_7_CODE,R.string.bull_fight_bull_7);
        codeToName.put(BULL_8_CODE,R.string.bull_fight_bull_8);
        codeToName.put(BULL_9_CODE,R.string.bull_fight_bull_9);
        codeToName.put(BULL_10_CODE,R.string.bull_fight_bull_10);
        codeToName.put(DOUBLE_BULL_CODE,R.string.bull_fight_double_bull);
        codeToName.put(SUPER_BULL_CODE,R.string.bull_fight_super_bull);
    }

    /**
     * Both maps are created and filled together in the next static block, so they are null only
     * until class initialization finishes.
     */
    private static HashMap<String,Integer> typeToName;
    private static HashMap<String,Integer> typeToCode;
    static {
        typeToName = new HashMap<>();
        typeToName.put(RED_BULL,R.string.bull_fight_red_bull);
        typeToName.put(BLUE_BULL,R.string.bull_fight_blue_bull);
        typeToName.put(TIE,R.string.tie);
        typeToName.put(BULL_1,R.string.bull_fight_bull_1);
        typeToName.put(BULL_2,R.string.bull_fight_bull_2);
        typeToName.put(BULL_3,R.string.bull_fight_bull_3);
        typeToName.put(BULL_4,R.string.bull_fight_bull_4);
        typeToName.put(BULL_5,R.string.bull_fight_bull_5);
        typeToName.put(BULL_6,R.string.bull_fight_bull_6);
        typeToName.put(BULL_7,R.string.bull_fight_bull_7);
        typeToName.put(BULL_8,R.string.bull_fight_bull_8);
        typeToName.put(BULL_9,R.string.bull_fight_bull_9);
        typeToName.put(BULL_10,R.string.bull_fight_bull_10);
        typeToName.put(DOUBLE_BULL,R.string.bull_fight_double_bull);
        typeToName.put(SUPER_BULL,R.string.bull_fight_super_bull);

        typeToCode = new HashMap<>();
        typeToCode.put(RED_BULL,RED_CODE);
        typeToCode.put(BLUE_BULL,BLUE_CODE);
        typeToCode.put(TIE,TIE_CODE);
        typeToCode.put(BULL_1,BULL_1_CODE);
        typeToCode.put(BULL_2,BULL_2_CODE);
        typeToCode.put(BULL_3,BULL_3_CODE);
        typeToCode.put(BULL_4,BULL_4_CODE);
        typeToCode.put(BULL_5,BULL_5_CODE);
        typeToCode.put(BULL_6,BULL_6_CODE);
        typeToCode.put(BULL_7,BULL_7_CODE);
        typeToCode.put(BULL_8,BULL_8_CODE);
        typeToCode.put(BULL_9,BULL_9_CODE);
        typeToCode.put(BULL_10,BULL_10_CODE);
        typeToCode.put(DOUBLE_BULL,DOUBLE_BULL_CODE);
        typeToCode.put(SUPER_BULL,SUPER_BULL_CODE);
    }

    @Override
    public Integer codeToName(int originCode){
        // An unmapped code gives null, not 0 or -1, so callers must check the result before using
        // it as a resource ID.
        return codeToName.get(originCode);
    }


    @Override
    public int typeToCode(String originType){
        // The stored Integer is unboxed to int, so the argument must be one of the fifteen
        // letters. An unmapped type makes get return null, and unboxing that throws
        // NullPointerException.
        return typeToCode.get(originType);
    }

    @Override
    public int typeToName(String originType) {
        // Unknown types return 0 instead of null, e.g. "I" is not a key and gives 0, while "J"
        // gives the bull 6 resource.
        return typeToName.containsKey(originType) ?
                typeToName.get(originType) : 0;
    }
}
