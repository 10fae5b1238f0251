/*
 * Converts Fantan bet type strings to numeric codes and string resource IDs, and converts codes to
 * grouped display names. Types are a letter plus digits (A1/A2, F1–F4, N12–N43, K12–K34, G1/G2,
 * H1). typeToCode matches the whole string first and otherwise its first letter, so one key such
 * as "N" covers all twelve Nim types. The three HashMaps are filled once in static blocks and are
 * only read afterwards.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class FantanTypes extends BetTypes {
    public static int ODD_CODE = 10901;
    public static int EVEN_CODE = 10902;
    public static int FAN_CODE = 10903;
    public static int NIM_CODE = 10904;
    public static int KWOK_CODE = 10905;
    public static int BG_SMALL_CODE = 10907;
    public static int TIE_CODE = 10908;


    /**
     * Odd/even names are stored under ODD_CODE only, so EVEN_CODE has no entry and codeToName
     * gives -1 for it.
     */
    private static HashMap<Integer,Integer> codeToName = new HashMap<>();
    static {
        codeToName.put(FAN_CODE,R.string.fantan_fan);
        codeToName.put(ODD_CODE,R.string.even_odd);
        codeToName.put(BG_SMALL_CODE,R.string.big_small);
        codeToName.put(TIE_CODE,R.string.tie);
        codeToName.put(NIM_CODE,R.string.fantan_nim);
        codeToName.put(KWOK_CODE,R.string.fantan_kwok);
    }

    private static HashMap<String,Integer> typeToName;
    private static HashMap<String,Integer> typeToCode;

    static {
        typeToName = new HashMap<>();
        typeToName.put("A1",R.string.odd);
        typeToName.put("A2",R.string.even);
        typeToName.put("F1",R.string.fantan_fan1);
        typeToName.put("F2",R.string.fantan_fan2);
        typeToName.put("F3",R.string.fantan_fan3);
        typeToName.put("F4",R.string.fantan_fan4);
        // The two digits name two distinct positions, e.g. N12 is 1 Nim 2, and all twelve ordered
        // pairs of 1–4 are listed.
        typeToName.put("N12",R.string.fantan_1Nim2);
        typeToName.put("N13",R.string.fantan_1Nim3);
        typeToName.put("N14",R.string.fantan_1Nim4);
        typeToName.put("N21",R.string.fantan_2Nim1);
        typeToName.put("N23",R.string.fantan_2Nim3);
        typeToName.put("N24",R.string.fantan_2Nim4);
        typeToName.put("N31",R.string.fantan_3Nim1);
        typeToName.put("N32",R.string.fantan_3Nim2);
        typeToName.put("N34",R.string.fantan_3Nim4);
        typeToName.put("N41",R.string.fantan_4Nim1);
        typeToName.put("N42",R.string.fantan_4Nim2);
        typeToName.put("N43",R.string.fantan_4Nim3);
        typeToName.put("K12",R.string.fantan_kwok_1and2);
        typeToName.put("K14",R.string.fantan_kwok_1and4);
        typeToName.put("K23",R.string.fantan_kwok_2and3);
        typeToName.put("K34",R.string.fantan_kwok_3and4);
        typeToName.put("G1",R.string.small);
        typeToName.put("G2",R.string.big);
        typeToName.put("H1",R.string.tie);

        typeToCode = new HashMap<>();
        // A1, A2 and H1 are exact keys. The single-letter keys F, N, K and G are reached only
        // through the first-letter fallback in typeToCode.
        typeToCode.put("A1",ODD_CODE);
        typeToCode.put("A2",EVEN_CODE);
        typeToCode.put("F",FAN_CODE);
        typeToCode.put("N",NIM_CODE);
        typeToCode.put("K",KWOK_CODE);
        // G1 (small) and G2 (big) both resolve to this one code, 10907.
        typeToCode.put("G",BG_SMALL_CODE);
        typeToCode.put("H1",TIE_CODE);
    }

    @Override
    public Integer codeToName(int code){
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
            // Unmatched types return 0, e.g. "A3", since there is no "A" key.
            return 0;
        }
    }

    @Override
    public int typeToName(String originType) {
        return typeToName.containsKey(originType) ?
                typeToName.get(originType) : 0;
    }
}
