/*
 * Maps Fabulous 4 bet types "1"–"7" to numeric codes, and maps codes to string resource IDs. A
 * SparseArray and a HashMap hold these and are filled once when the class loads. typeToName always
 * returns 0.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class Fabulous4Types extends BetTypes {
    public static int BANKER_CODE = 10001;
    public static int PLAYER_CODE = 10002;
    public static int TIE_CODE = 10003;
    /**
     * Codes are not in type order: the pairs are 10015/10016 while the Fabulous 4 bets are
     * 10013/10014, so type "4" maps to 10015 and "6" maps to 10013.
     */
    public static int BANKER_PAIR_CODE = 10015;
    public static int PLAYER_PAIR_CODE = 10016;
    public static int BANKER_FABULOUS4_CODE = 10013;
    public static int PLAYER_FABULOUS4_CODE = 10014;

    public static String BANKER = "1";
    public static String PLAYER = "2";
    public static String TIE = "3";
    public static String BANKER_PAIR = "4";
    public static String PLAYER_PAIR = "5";
    public static String BANKER_FABULOUS4 = "6";
    public static String PLAYER_FABULOUS4 = "7";


    /**
     * Keyed by int code, and get returns null for any code not put here, e.g. 10004.
     */
    private static SparseArray<Integer> mCodeToName = new SparseArray<>();
    static {
        mCodeToName.put(BANKER_CODE,R.string.banker);
        mCodeToName.put(PLAYER_CODE, R.string.player);
        mCodeToName.put(TIE_CODE,R.string.tie);
        mCodeToName.put(BANKER_PAIR_CODE,R.string.fabulous4_banker_pair);
        mCodeToName.put(PLAYER_PAIR_CODE, R.string.fabulous4_player_pair);
        mCodeToName.put(BANKER_FABULOUS4_CODE, R.string.fabulous4_banker_fabulous);
        mCodeToName.put(PLAYER_FABULOUS4_CODE, R.string.fabulous4_player_fabulous);
    }
    private static HashMap<String,Integer> mTypeToCode;

    static {
        mTypeToCode = new HashMap<>();
        mTypeToCode.put(BANKER,BANKER_CODE);
        mTypeToCode.put(PLAYER,PLAYER_CODE);
        mTypeToCode.put(TIE,TIE_CODE);
        mTypeToCode.put(BANKER_PAIR, BANKER_PAIR_CODE);
        mTypeToCode.put(PLAYER_PAIR, PLAYER_PAIR_CODE);
        mTypeToCode.put(BANKER_FABULOUS4, BANKER_FABULOUS4_CODE);
        mTypeToCode.put(PLAYER_FABULOUS4, PLAYER_FABULOUS4_CODE);
    }

    @Override
    public Integer codeToName(int originCode){
        return mCodeToName.get(originCode);
    }


    @Override
    public int typeToCode(String originType){
        // The map value is unboxed, so a type outside "1"–"7" throws NullPointerException instead
        // of returning a code.
        return mTypeToCode.get(originType);
    }

    @Override
    public int typeToName(String originType) {
        // Returns constant 0 for every type, so names are resolved from codes only.
        return 0;
    }
}
