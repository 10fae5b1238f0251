/*
 * Maps Xoc Dia bet types to bet codes and label resource ids. The single-letter types cover big,
 * small, odd and even. The "R" plus digit types name how many of the four pieces show red. Three
 * static tables are built once and only read afterwards. codeToName and typeToName resolve the
 * same bet to the same string, so a bet labels the same way whether it is known by type or by
 * code.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class XocDiaTypes extends BetTypes {
    // block bet types
    public static String BIG = "B";
    public static String SMALL = "S";
    public static String ODD = "O";
    public static String EVEN = "E";
    /**
     * The digit after "R" is the red count, and white is four minus that. Only the counts 0, 1, 3
     * and 4 have types.
     */
    public static String RED0WHITE4 = "R0";
    public static String RED1WHITE3 = "R1";
    public static String RED3WHITE1 = "R3";
    public static String RED4WHITE0 = "R4";

    /**
     * Codes 11501 to 11504 follow the declaration order, but the red-count codes do not follow the
     * red count. R0 is 11505, R4 is 11506, R3 is 11507 and R1 is 11508. Match codes through these
     * constants, not by counting up from 11505.
     */
    public static int BIG_CODE = 11501;
    public static int SMALL_CODE = 11502;
    public static int ODD_CODE = 11503;
    public static int EVEN_CODE = 11504;
    public static int RED0WHITE4_CODE = 11505;
    public static int RED1WHITE3_CODE = 11508;
    public static int RED3WHITE1_CODE = 11507;
    public static int RED4WHITE0_CODE = 11506;

    private static HashMap<Integer, Integer> codeToName;
    private static HashMap<String,Integer> typeToName;
    private static HashMap<String,Integer> typeToCode;

    static {
        // Keys here are the codes declared above. A code that is not declared, such as 11509, is
        // not present.
        codeToName = new HashMap<>();

        codeToName.put(BIG_CODE, R.string.big);
        codeToName.put(SMALL_CODE,R.string.small);
        codeToName.put(ODD_CODE,R.string.odd);
        codeToName.put(EVEN_CODE,R.string.even);
        codeToName.put(RED0WHITE4_CODE,R.string.xocdia_none_red);
        codeToName.put(RED1WHITE3_CODE,R.string.xocdia_one_red);
        codeToName.put(RED3WHITE1_CODE,R.string.xocdia_three_red);
        codeToName.put(RED4WHITE0_CODE,R.string.xocdia_four_red);

        typeToName = new HashMap<>();

        typeToName.put(BIG, R.string.big);
        typeToName.put(SMALL, R.string.small);
        typeToName.put(ODD, R.string.odd);
        typeToName.put(EVEN, R.string.even);
        typeToName.put(RED0WHITE4, R.string.xocdia_none_red);
        typeToName.put(RED1WHITE3, R.string.xocdia_one_red);
        typeToName.put(RED3WHITE1, R.string.xocdia_three_red);
        typeToName.put(RED4WHITE0, R.string.xocdia_four_red);

        typeToCode= new HashMap<>();

        typeToCode.put(BIG,BIG_CODE );
        typeToCode .put(SMALL,SMALL_CODE);
        typeToCode.put(ODD,ODD_CODE );
        typeToCode.put(EVEN,EVEN_CODE);
        typeToCode.put(RED0WHITE4,RED0WHITE4_CODE);
        typeToCode.put(RED1WHITE3,RED1WHITE3_CODE);
        typeToCode.put(RED3WHITE1,RED3WHITE1_CODE);
        typeToCode.put(RED4WHITE0,RED4WHITE0_CODE);
    }

    @Override
    public Integer codeToName(int code) {

        // An undeclared code gives -1.
        if(codeToName.containsKey(code))
            return codeToName.get(code);
        else return -1;
    }

    @Override
    public int typeToCode(String type) {
        // Unlike the Three Pictures tables, there is no first-character fallback here. "R2" and
        // "R" both give 0.
        if(typeToCode.containsKey(type))
            return typeToCode.get(type);
        else return 0;
    }

    @Override
    public int typeToName(String type) {
        // A miss gives 0. Each type accepted by typeToCode also has a label here.
        if(typeToName.containsKey(type))
            return typeToName.get(type);
        else
            return 0;
    }
}
