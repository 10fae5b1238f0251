/*
 * Maps Super Three Pictures bet types to bet codes and label resource ids. Each type pairs a side
 * letter ("P" for player, "B" for banker) with a digit for the bet kind, and "BP" stands for tie.
 * The code table drops the side: both sides' pair plus and three pictures bets share one code
 * each. The type-to-name table keeps the side in the label. Lookups that miss return -1 or 0
 * instead of null.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SuperThreepicturesTypes extends BetTypes {
    /**
     * Five codes from 11001 to 11005. Player and banker have their own codes only for the main
     * bet.
     */
    public static int PLAYER_CODE = 11001;
    public static int BANKER_CODE = 11002;
    public static int TIE_CODE = 11003;
    public static int THREE_PICTURES_CODE = 11004;
    public static int PAIR_PLUS_CODE = 11005;


    private static HashMap<Integer, Integer> codeToName;
    private static HashMap<String,Integer> typeToName;
    private static HashMap<String,Integer> typeToCode;

    static {
        codeToName = new HashMap<>();
        codeToName.put(PLAYER_CODE, R.string.player);
        codeToName.put(BANKER_CODE,R.string.banker);
        codeToName.put(TIE_CODE,R.string.tie);
        codeToName.put(THREE_PICTURES_CODE, R.string.threepicture);
        codeToName.put(PAIR_PLUS_CODE,R.string.pair_plus_title);

        typeToName = new HashMap<>();
        typeToName.put("P1", R.string.player);
        typeToName.put("P2", R.string.super_threepictures_player_pair_plus);
        typeToName.put("P3", R.string.super_threepictures_player_3_pictures);
        typeToName.put("B1", R.string.banker);
        typeToName.put("B2", R.string.super_threepictures_banker_pair_plus);
        typeToName.put("B3", R.string.super_threepictures_banker_3_pictures);
        typeToName.put("BP", R.string.tie);

        typeToCode= new HashMap<>();
        typeToCode.put("P1", PLAYER_CODE);
        // "P2" and "B2" both give 11005, and "P3" and "B3" both give 11004. A code alone cannot
        // tell which side a pair plus or three pictures bet was on.
        typeToCode.put("P2", PAIR_PLUS_CODE);
        typeToCode.put("P3", THREE_PICTURES_CODE);
        typeToCode.put("B1",BANKER_CODE);
        typeToCode.put("B2",PAIR_PLUS_CODE);
        typeToCode.put("B3",THREE_PICTURES_CODE);
        typeToCode.put("BP",TIE_CODE);
    }

    @Override
    public Integer codeToName(int code) {
        // A code not in the table gives -1, for example 11006.
        if(codeToName.containsKey(code))
            return codeToName.get(code);
        else return -1;
    }

    @Override
    public int typeToCode(String type) {
        // Stays 0 when neither the full type nor its first character is a key. When the full
        // lookup misses, type must be non-empty because charAt(0) is read. Example: "B1" matches
        // directly and gives 11002.
        int us = 0;
        if(typeToCode.containsKey(type))
            us = typeToCode.get(type);
        else if(typeToCode.containsKey(""+type.charAt(0)))
            us = typeToCode.get(""+type.charAt(0));
        return us;
    }

    @Override
    public int typeToName(String type) {
        // Unknown types give 0, for example the single letter "P".
        if(typeToName.containsKey(type))
            return typeToName.get(type);
        else
            return 0;
    }
}
