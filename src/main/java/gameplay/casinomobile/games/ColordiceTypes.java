/*
 * Translates Color Dice bet type strings into numeric bet codes and string resource IDs, and
 * translates numeric codes into resource IDs for grouped display names. Type strings are the A/B
 * pairs or a letter group plus an index (C1–C11, D0–D12, F1–F12, S1, T0), and several types
 * collapse onto one code, e.g. C1–C3 all map to 10605. typeToCode depends on this grouping: it
 * tries the whole string and then only its first letter, so the single key "D" stands for D1–D12.
 * The three HashMaps are filled once in static initializers and are only read afterwards.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class ColordiceTypes extends BetTypes {
    /**
     * Codes lie in 10601–10625, and BIG_CODE is 10602 while SMALL_CODE is 10601, so declaration
     * order does not follow the numbering.
     */
    public static int BIG_CODE = 10602;
    public static int SMALL_CODE = 10601;
    public static int ODD_CODE = 10603;
    public static int EVEN_CODE = 10604;
    public static int SPECIFIC_SINGLE_COLOR_CODE = 10605;
    public static int SPECIFIC_DOUBLE_COLOR_CODE = 10606;
    public static int SPECIFIC_TRIPLE_COLOR_CODE = 10607;
    public static int ANY_TRIPLE_COLOR_CODE = 10608;
    public static int THREE_STARS_CODE = 10609;
    public static int STRAIGHTS_CODE = 10610;
    public static int ANY_TRIPLE_NUMBER_CODE = 10611;
    public static int ANY_DOUBLE_NUMBER_CODE = 10612;
    public static int SPECIFIC_DOUBLE_CODE = 10613;
    /**
     * The twelve zodiac codes are declared in pairs (rat/pig, ox/dog and so on), and codeToName
     * below joins each pair under one shared name.
     */
    public static int RAT_CODE = 10614;
    public static int PIG_CODE = 10615;
    public static int OX_CODE = 10616;
    public static int DOG_CODE = 10617;
    public static int TIGER_CODE = 10618;
    public static int ROOSTER_CODE = 10619;
    public static int RABBIT_CODE = 10620;
    public static int MONKEY_CODE = 10621;
    public static int DRAGON_CODE = 10622;
    public static int GOAT_CODE = 10623;
    public static int SNAKE_CODE = 10624;
    public static int HORSE_CODE = 10625;

    /**
     * Only the big/small and odd/even types have constants; every other type string is written
     * literally in the static block below.
     */
    public static String BIG = "A2";
    public static String SMALL= "A1";
    public static String ODD= "B1";
    public static String EVEN= "B2";

    /**
     * Holds one entry per displayed group rather than one per code. Each paired code is stored
     * only under the first of its pair, e.g. BIG_CODE gives big_small, while SMALL_CODE, EVEN_CODE
     * and PIG_CODE have no entry, so codeToName returns -1 for them.
     */
    private static HashMap<Integer, Integer> codeToName = new HashMap<>();
    static {
        codeToName.put(BIG_CODE,R.string.big_small);
        codeToName.put(ODD_CODE,R.string.even_odd);
        codeToName.put(SPECIFIC_SINGLE_COLOR_CODE,R.string.specific_single_color);
        codeToName.put(SPECIFIC_DOUBLE_COLOR_CODE,R.string.specific_double_color);
        codeToName.put(SPECIFIC_TRIPLE_COLOR_CODE,R.string.specific_triple_color);
        codeToName.put(ANY_TRIPLE_COLOR_CODE,R.string.any_triple_color);
        codeToName.put(THREE_STARS_CODE,R.string.three_stars);
        codeToName.put(SPECIFIC_DOUBLE_CODE,R.string.specific_double_number);
        codeToName.put(RAT_CODE,R.string.rat_pig);
        codeToName.put(OX_CODE,R.string.ox_dog);
        codeToName.put(TIGER_CODE,R.string.tiger_rooster);
        codeToName.put(RABBIT_CODE,R.string.rabbit_monkey);
        codeToName.put(DRAGON_CODE,R.string.dragon_goat);
        codeToName.put(SNAKE_CODE,R.string.snake_horse);
        codeToName.put(STRAIGHTS_CODE,R.string.straights);
        codeToName.put(ANY_TRIPLE_NUMBER_CODE,R.string.any_triple_number);
        codeToName.put(ANY_DOUBLE_NUMBER_CODE,R.string.any_double_number);

    }

    private static HashMap<String,Integer> typeToName;
    private static HashMap<String,Integer> typeToCode;

    static {
        typeToName = new HashMap<>();
        typeToName.put(BIG,R.string.big);
        typeToName.put(SMALL,R.string.small);
        typeToName.put(ODD,R.string.odd);
        typeToName.put(EVEN,R.string.even);
        // Each type gets its own resource here, while typeToCode below folds C1–C3, C4–C6 and
        // C7–C9 onto three shared codes.
        typeToName.put("C1",R.string.specific_single_red);
        typeToName.put("C2",R.string.specific_single_blue);
        typeToName.put("C3",R.string.specific_single_green);
        typeToName.put("C4",R.string.specific_double_red);
        typeToName.put("C5",R.string.specific_double_blue);
        typeToName.put("C6",R.string.specific_double_green);
        typeToName.put("C7",R.string.specific_triple_red);
        typeToName.put("C8",R.string.specific_triple_blue);
        typeToName.put("C9",R.string.specific_triple_green);
        typeToName.put("C10",R.string.any_triple_color);
        typeToName.put("C11",R.string.three_stars);
        typeToName.put("D1",R.string.specific_double_1);
        typeToName.put("D2",R.string.specific_double_2);
        typeToName.put("D3",R.string.specific_double_3);
        typeToName.put("D4",R.string.specific_double_4);
        typeToName.put("D5",R.string.specific_double_5);
        typeToName.put("D6",R.string.specific_double_6);
        typeToName.put("D7",R.string.specific_double_7);
        typeToName.put("D8",R.string.specific_double_8);
        typeToName.put("D9",R.string.specific_double_9);
        typeToName.put("D10",R.string.specific_double_10);
        typeToName.put("D11",R.string.specific_double_11);
        typeToName.put("D12",R.string.specific_double_12);
        // F1–F12 follow zodiac order rather than the paired order of the code constants, so F2 is
        // ox and F12 is pig.
        typeToName.put("F1",R.string.rat);
        typeToName.put("F2",R.string.ox);
        typeToName.put("F3",R.string.tiger_cd);
        typeToName.put("F4",R.string.rabbit);
        typeToName.put("F5",R.string.dragon_cd);
        typeToName.put("F6",R.string.snake);
        typeToName.put("F7",R.string.horse);
        typeToName.put("F8",R.string.goat);
        typeToName.put("F9",R.string.monkey);
        typeToName.put("F10",R.string.rooster);
        typeToName.put("F11",R.string.dog);
        typeToName.put("F12",R.string.pig);
        typeToName.put("S1",R.string.straights);
        typeToName.put("T0",R.string.any_triple_number);
        typeToName.put("D0",R.string.any_double_number);

        typeToCode = new HashMap<>();
        typeToCode.put(BIG,BIG_CODE);
        typeToCode.put(SMALL,SMALL_CODE);
        typeToCode.put(ODD,ODD_CODE);
        typeToCode.put(EVEN,EVEN_CODE);
        typeToCode.put("C1",SPECIFIC_SINGLE_COLOR_CODE);
        typeToCode.put("C2",SPECIFIC_SINGLE_COLOR_CODE);
        typeToCode.put("C3",SPECIFIC_SINGLE_COLOR_CODE);
        typeToCode.put("C4",SPECIFIC_DOUBLE_COLOR_CODE);
        typeToCode.put("C5",SPECIFIC_DOUBLE_COLOR_CODE);
        typeToCode.put("C6",SPECIFIC_DOUBLE_COLOR_CODE);
        typeToCode.put("C7",SPECIFIC_TRIPLE_COLOR_CODE);
        typeToCode.put("C8",SPECIFIC_TRIPLE_COLOR_CODE);
        typeToCode.put("C9",SPECIFIC_TRIPLE_COLOR_CODE);
        typeToCode.put("C10",ANY_TRIPLE_COLOR_CODE);
        typeToCode.put("C11",THREE_STARS_CODE);
        // D1–D12 have no keys of their own, so typeToCode reaches this entry through its
        // first-letter fallback. D0 stays separate as an exact key, and it wins because the exact
        // lookup runs first.
        typeToCode.put("D",SPECIFIC_DOUBLE_CODE);
        typeToCode.put("F1",RAT_CODE);
        typeToCode.put("F2",OX_CODE);
        typeToCode.put("F3",TIGER_CODE);
        typeToCode.put("F4",RABBIT_CODE);
        typeToCode.put("F5",DRAGON_CODE);
        typeToCode.put("F6",SNAKE_CODE);
        typeToCode.put("F7",HORSE_CODE);
        typeToCode.put("F8",GOAT_CODE);
        typeToCode.put("F9",MONKEY_CODE);
        typeToCode.put("F10",ROOSTER_CODE);
        typeToCode.put("F11",DOG_CODE);
        typeToCode.put("F12",PIG_CODE);
        typeToCode.put("S1",STRAIGHTS_CODE);
        typeToCode.put("T0",ANY_TRIPLE_NUMBER_CODE);
        typeToCode.put("D0",ANY_DOUBLE_NUMBER_CODE);
    }

    @Override
    public Integer codeToName(int code){
        // A missing code gives -1 rather than null, a different sentinel from the 0 that
        // typeToName uses.
        return codeToName.containsKey(code) ?
                codeToName.get(code) : -1;
    }


    @Override
    public int typeToCode(String type){
        if(typeToCode.containsKey(type)) {
            return typeToCode.get(type).intValue();
        }
        else if(typeToCode.containsKey(""+type.charAt(0))) {
            return typeToCode.get(""+type.charAt(0)).intValue();
        }
        else {
            // Reached when neither lookup matches, e.g. "C12" has no "C12" key and no "C" key, so
            // it returns 0.
            return 0;
        }
    }

    @Override
    public int typeToName(String originType) {
        // There is no prefix fallback here: a type resolves only if it is listed exactly, and an
        // unknown one gives 0.
        return typeToName.containsKey(originType) ?
                typeToName.get(originType) : 0;
    }
}
