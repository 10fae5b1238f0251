/*
 * Maps Dragon Tiger bet types "1"–"7" to numeric codes 10101–10107, and maps those codes to string
 * resource IDs. Codes sit in an Android SparseArray keyed by int and types in a HashMap, both
 * filled once in static blocks. typeToName always returns 0, so display names come only through
 * codeToName.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class DragonTigerTypes extends BetTypes {
    public static int DRAGON_CODE = 10101; //龙
    public static int TIGER_CODE = 10102; //虎
    public static int TIE_CODE = 10103; //和
    public static int DRAGON_ODD_CODE = 10104; //龙单
    public static int TIGER_ODD_CODE = 10105; //虎单
    public static int DRAGON_EVEN_CODE = 10106; //龙双
    public static int TIGER_EVEN_CODE = 10107; //虎双

    public static String DRAGON = "1";
    public static String TIGER = "2";
    public static String TIE = "3";
    public static String DRAGON_ODD = "4";
    public static String TIGER_ODD = "5";
    public static String DRAGON_EVEN = "6";
    public static String TIGER_EVEN = "7";

    /**
     * The SparseArray takes primitive int keys, and its get returns null for a key that was never
     * put.
     */
    private static SparseArray<Integer> codeToName = new SparseArray<>();
    static {
        codeToName.put(DRAGON_CODE,R.string.dragon);
        codeToName.put(TIGER_CODE,R.string.tiger);
        codeToName.put(TIE_CODE,R.string.tie);
        codeToName.put(DRAGON_ODD_CODE,R.string.dragon_odd);
        codeToName.put(TIGER_ODD_CODE,R.string.tiger_odd);
        codeToName.put(DRAGON_EVEN_CODE,R.string.dragon_even);
        codeToName.put(TIGER_EVEN_CODE,R.string.tiger_even);
    }
    private static HashMap<String,Integer> typeToCode;

    static {
        typeToCode = new HashMap<>();
        typeToCode.put(DRAGON,DRAGON_CODE);
        typeToCode.put(TIGER,TIGER_CODE);
        typeToCode.put(TIE,TIE_CODE);
        typeToCode.put(DRAGON_ODD,DRAGON_ODD_CODE);
        typeToCode.put(TIGER_ODD,TIGER_ODD_CODE);
        typeToCode.put(DRAGON_EVEN,DRAGON_EVEN_CODE);
        typeToCode.put(TIGER_EVEN,TIGER_EVEN_CODE);
    }

    @Override
    public Integer codeToName(int originCode){
        // An unknown code returns null, because SparseArray.get yields null when no mapping
        // exists.
        return codeToName.get(originCode);
    }


    @Override
    public int typeToCode(String originType){
        // An unknown type gets null from the HashMap, and unboxing that to int throws
        // NullPointerException, so only "1"–"7" are valid input.
        return typeToCode.get(originType);
    }

    @Override
    public int typeToName(String originType) {
        // Always 0 for any input, because this class keeps no type-to-name map.
        return 0;
    }
}
