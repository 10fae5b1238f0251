/*
 * Translates Super HiLo bet types into numeric bet codes and string resource ids, using three
 * static lookup tables that are filled once when the class loads. The overridden methods only read
 * these tables. A type letter can lead to a code with typeToCode and to a label with typeToName. A
 * code can lead back to a label with codeToName, but only for the five single bets.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SuperHiloTypes extends BetTypes {
    // block bet types
    public static String SMALL = "A";
    public static String BIG = "B";
    public static String ODD = "C";
    public static String EVEN = "D";
    public static String TIE = "X";
    public static String SMALL_ODD = "E";
    public static String SMALL_EVEN = "F";
    public static String BIG_ODD = "G";
    public static String BIG_EVEN = "H";


    /**
     * Codes run from 11201 to 11209 in the same order as the letters "A" to "H", with the tie code
     * "X" placed fifth. Each letter in mTypeToCode maps to exactly one of these codes.
     */
    public static int SMALL_CODE = 11201;
    public static int BIG_CODE = 11202;
    public static int ODD_CODE = 11203;
    public static int EVEN_CODE = 11204;
    public static int TIE_CODE = 11205;
    public static int SMALL_ODD_CODE = 11206;
    public static int SMALL_EVEN_CODE = 11207;
    public static int BIG_ODD_CODE = 11208;
    public static int BIG_EVEN_CODE = 11209;

    private static SparseArray<Integer> mCodeToName;
    private static HashMap<String, Integer> mTypeToName;
    private static HashMap<String, Integer> mTypeToCode;

    static {
        mCodeToName = new SparseArray<>();
        // Only the five single bets are keyed here. The four combined codes (11206 to 11209) have
        // a type letter and a label, but no entry in this table.
        mCodeToName.put(SMALL_CODE, R.string.super_hilo_lo);
        mCodeToName.put(BIG_CODE, R.string.super_hilo_hi);
        mCodeToName.put(ODD_CODE, R.string.odd);
        mCodeToName.put(EVEN_CODE, R.string.even);
        mCodeToName.put(TIE_CODE, R.string.super_hilo_tie);

        mTypeToName = new HashMap<>();
        mTypeToName.put(BIG, R.string.super_hilo_hi);
        mTypeToName.put(SMALL, R.string.super_hilo_lo);
        mTypeToName.put(ODD, R.string.odd);
        mTypeToName.put(EVEN, R.string.even);
        mTypeToName.put(TIE, R.string.super_hilo_tie);

        mTypeToName.put(SMALL_ODD,R.string.small_odd);
        mTypeToName.put(SMALL_EVEN,R.string.small_even);
        mTypeToName.put(BIG_ODD,R.string.big_odd);
        mTypeToName.put(BIG_EVEN,R.string.big_even);

        mTypeToCode= new HashMap<>();

        mTypeToCode.put(SMALL,SMALL_CODE );
        mTypeToCode .put(BIG,BIG_CODE);
        mTypeToCode.put(ODD,ODD_CODE );
        mTypeToCode.put(EVEN,EVEN_CODE);
        mTypeToCode.put(TIE,TIE_CODE);

        mTypeToCode.put(SMALL_ODD,SMALL_ODD_CODE );
        mTypeToCode.put(SMALL_EVEN,SMALL_EVEN_CODE);
        mTypeToCode.put(BIG_ODD,BIG_ODD_CODE);
        mTypeToCode.put(BIG_EVEN,BIG_EVEN_CODE);

    }

    @Override
    public Integer codeToName(int code) {
        // SparseArray.get returns null for a key it does not hold. So codeToName(11206) gives
        // null, where the other bet type tables here return -1 instead.
        return mCodeToName.get(code);
    }

    @Override
    public int typeToCode(String type) {
        // The stored Integer is unboxed directly with no default. The caller must pass one of the
        // nine letters put into mTypeToCode.
        return mTypeToCode.get(type);
    }

    @Override
    public int typeToName(String type) {
        // Returns 0 for an unknown type letter, so callers can tell "no label" apart from a real
        // resource id.
        if(mTypeToName.containsKey(type))
            return (mTypeToName.get(type));
        else return 0;
    }
}
