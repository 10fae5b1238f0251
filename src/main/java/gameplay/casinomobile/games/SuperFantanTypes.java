/*
 * Maps bet types to codes from 11101 to 11106 and to label resource ids, using static tables
 * filled at class load. typeToCode tries the whole type and then its first character. typeToName
 * and codeToName use exact keys; on a miss, codeToName gives -1 and the other two give 0.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SuperFantanTypes extends BetTypes {
  public static int ODD_CODE = 11101;
  public static int EVEN_CODE = 11102;
  public static int BIG_CODE = 11103;
  public static int SMALL_CODE = 11104;

  public static int TOTAL_CODE = 11105;
  public static int FAN_CODE = 11106;

  /**
   * Only ODD_CODE and BIG_CODE have labels for the odd/even and big/small pairs, so EVEN_CODE and
   * SMALL_CODE return -1 from codeToName.
   */
  private static HashMap<Integer, Integer> codeToName = new HashMap<>();

  static {
    codeToName.put(FAN_CODE, R.string.fantan_fan);
    codeToName.put(ODD_CODE, R.string.even_odd);
    codeToName.put(BIG_CODE, R.string.big_small);
    codeToName.put(TOTAL_CODE, R.string.superfantan_total_point);
  }

  @Override
  public Integer codeToName(int code) {
    if (codeToName.containsKey(code)) {
      return codeToName.get(code);
    }
    return -1;
  }

  private static HashMap <String, Integer> typeToName;
  private static HashMap <String, Integer> typeToCode;

  static {
    typeToName = new HashMap<>();
    typeToName.put("A1", R.string.odd);
    typeToName.put("A2", R.string.even);

    typeToName.put("F1", R.string.fantan_fan1);
    typeToName.put("F2", R.string.fantan_fan2);
    typeToName.put("F3", R.string.fantan_fan3);
    typeToName.put("F4", R.string.fantan_fan4);

    typeToName.put("G1", R.string.small);
    typeToName.put("G2", R.string.big);

    typeToName.put("TP", R.string.superfantan_total_point);

    typeToCode = new HashMap<>();
    typeToCode.put("A1", ODD_CODE);
    typeToCode.put("A2", EVEN_CODE);
    // Fan bets "F1" to "F4" share FAN_CODE through the first-character fallback. "A1"/"A2" and
    // "G1"/"G2" are keyed in full because each maps to a different code.
    typeToCode.put("F", FAN_CODE);
    typeToCode.put("G1", SMALL_CODE);
    typeToCode.put("G2", BIG_CODE);

    typeToCode.put("TP", TOTAL_CODE);
  }

  /**
   * "F3" resolves through "F" to 11106, while "A3" has neither an exact key nor an "A" key, so it
   * gives 0. charAt(0) runs only after an exact miss, which then requires a non-empty type.
   */
  @Override
  public int typeToCode(String type) {
    int code = 0;

    if (typeToCode.containsKey(type)) {
      code = typeToCode.get(type);
    } else if (typeToCode.containsKey("" + type.charAt(0))) {
      code = typeToCode.get("" + type.charAt(0));
    }

    return code;
  }

  @Override
  public int typeToName(String type) {
    if (typeToName.containsKey(type)) {
      return typeToName.get(type);
    }

    return 0;
  }
}
