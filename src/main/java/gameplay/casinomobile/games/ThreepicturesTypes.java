/*
 * Maps classic Three Pictures bet types to bet codes and label resource ids. A type is a seat
 * letter ("B", "C" or "D" for players 1 to 3, "A" for the dealer) followed by an outcome digit
 * from 1 to 5. The code depends only on that digit, so the three seats share the same five codes.
 * The label keeps the seat. Missing lookups return -1 from codeToName and 0 from the other two
 * methods.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class ThreepicturesTypes extends BetTypes {
    /**
     * The outcome digit n of a type maps to code 1050n. For example, "C3" is a tie and gives
     * 10503, and "D5" is pair plus and gives 10505.
     */
    public static int WIN_CODE = 10501;
    public static int LOSE_CODE = 10502;
    public static int TIE_CODE = 10503;
    public static int THREE_PICTURES_CODE = 10504;
    public static int PAIR_PLUS_CODE = 10505;

    private static HashMap<Integer, Integer> codeToName;
    private static HashMap<String,Integer> typeToName;
    private static HashMap<String,Integer> typeToCode;

    static {
        codeToName = new HashMap<>();
        codeToName.put(WIN_CODE, R.string.win);
        codeToName.put(LOSE_CODE, R.string.lose);
        codeToName.put(TIE_CODE, R.string.tie);
        codeToName.put(THREE_PICTURES_CODE, R.string.threepicture);
        codeToName.put(PAIR_PLUS_CODE, R.string.pair_plus_title);

        typeToName = new HashMap<>();
        // "A5" is the only dealer entry. It has its own label but shares PAIR_PLUS_CODE with the
        // player pair plus bets.
        typeToName.put("A5", R.string.dealer_pair_plus);
        typeToName.put("B1", R.string.player_1_win);
        typeToName.put("B2", R.string.player_1_lose);
        typeToName.put("B3", R.string.player_1_tie);
        typeToName.put("B4", R.string.player_1_3_pictures);
        typeToName.put("B5", R.string.player_1_pair_plus);
        typeToName.put("C1",R.string.player_2_win);
        typeToName.put("C2",R.string.player_2_lose);
        typeToName.put("C3",R.string.player_2_tie);
        typeToName.put("C4",R.string.player_2_3_pictures);
        typeToName.put("C5",R.string.player_2_pair_plus);
        typeToName.put("D1",R.string.player_3_win);
        typeToName.put("D2",R.string.player_3_lose);
        typeToName.put("D3",R.string.player_3_tie);
        typeToName.put("D4",R.string.player_3_3_pictures);
        typeToName.put("D5",R.string.player_3_pair_plus);

        typeToCode= new HashMap<>();

        // Sixteen keys lead to five codes. "B4", "C4" and "D4" all give 10504, so the seat can be
        // recovered only from the type string.
        typeToCode.put("A5",PAIR_PLUS_CODE);
        typeToCode.put("B1",WIN_CODE);
        typeToCode.put("B2",LOSE_CODE);
        typeToCode.put("B3",TIE_CODE);
        typeToCode.put("B4",THREE_PICTURES_CODE);
        typeToCode.put("B5",PAIR_PLUS_CODE);
        typeToCode.put("C1",WIN_CODE);
        typeToCode.put("C2",LOSE_CODE);
        typeToCode.put("C3",TIE_CODE);
        typeToCode.put("C4",THREE_PICTURES_CODE);
        typeToCode.put("C5",PAIR_PLUS_CODE);
        typeToCode.put("D1",WIN_CODE);
        typeToCode.put("D2",LOSE_CODE);
        typeToCode.put("D3",TIE_CODE);
        typeToCode.put("D4",THREE_PICTURES_CODE);
        typeToCode.put("D5",PAIR_PLUS_CODE);
    }

    @Override
    public Integer codeToName(int code) {

        // Any code outside 10501 to 10505 gives -1.
        if(codeToName.containsKey(code))
            return codeToName.get(code);
        else return -1;
    }

    @Override
    public int typeToCode(String type) {
        // Falls back to the type's first character as a key when the full type is missing, and
        // otherwise returns 0. An empty type that misses the first lookup reaches charAt(0), so
        // callers must pass a non-empty string.
        int us = 0;
        if(typeToCode.containsKey(type))
            us = typeToCode.get(type);
        else if(typeToCode.containsKey(""+type.charAt(0)))
            us = typeToCode.get(""+type.charAt(0));
        return us;
    }

    @Override
    public int typeToName(String type) {
        // Unknown types, such as a seat letter without a digit, give 0.
        if(typeToName.containsKey(type))
            return typeToName.get(type);
        else
            return 0;
    }
}
