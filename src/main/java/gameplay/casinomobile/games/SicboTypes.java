/*
 * Resolves dice bet types such as "A1", "B10" or "G15" to numeric codes from 10201 to 10215. A
 * code gives a per-category label through codeToName, and a type gives a specific label through
 * typeToName. typeToCode tries the whole type and then its first letter, so families C to G need
 * only one-letter keys, while the A bets and B totals are keyed in full. Paired totals share one
 * code, so several types resolve to the same code and category label. All tables are static and
 * filled once at class load.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SicboTypes extends BetTypes {

  public static int BIG_CODE = 10201;
  public static int SMALL_CODE = 10202;
  public static int SPECIFIC_DOUBLE_CODE = 10203;
  public static int SPECIFIC_TRIPLE_CODE = 10204;
  public static int ANY_TRIPLE_CODE = 10205;
  public static int TOTAL_4_CODE = 10206;
  /**
   * Paired totals share a value: 4 and 17 are both 10206, and 9, 10, 11 and 12 are all 10211. A
   * code alone cannot tell which total was bet; typeToName on the type string can.
   */
  public static int TOTAL_17_CODE = 10206;
  public static int TOTAL_5_CODE = 10207;
  public static int TOTAL_16_CODE = 10207;
  public static int TOTAL_6_CODE = 10208;
  public static int TOTAL_15_CODE = 10208;
  public static int TOTAL_7_CODE = 10209;
  public static int TOTAL_14_CODE = 10209;
  public static int TOTAL_8_CODE = 10210;
  public static int TOTAL_13_CODE = 10210;
  public static int TOTAL_9_CODE = 10211;
  public static int TOTAL_12_CODE = 10211;
  public static int TOTAL_10_CODE = 10211;
  public static int TOTAL_11_CODE = 10211;
  public static int COMBINATION_CODE = 10212;
  public static int ODD_CODE = 10214;
  public static int EVEN_CODE = 10215;
  public static int SINGLE_DICE_CODE = 10213;

  /**
   * Because values are shared, each put for a TOTAL_n_CODE also covers its pair: key 10209 serves
   * both 7 and 14 with R.string.seven_fourteen. Big/small and even/odd are labelled under BIG_CODE
   * and ODD_CODE alone, so SMALL_CODE and EVEN_CODE have no entry.
   */
  private static HashMap< Integer, Integer > codeToName = new HashMap<>();

  static {

    codeToName.put(BIG_CODE, R.string.big_small);
    codeToName.put(ODD_CODE, R.string.even_odd);
    codeToName.put(SINGLE_DICE_CODE, R.string.single_dice);
    codeToName.put(COMBINATION_CODE, R.string.two_dice_combination);
    codeToName.put(TOTAL_4_CODE, R.string.four_seventeen);
    codeToName.put(TOTAL_5_CODE, R.string.five_sixteen);
    codeToName.put(TOTAL_6_CODE, R.string.six_fifteen);
    codeToName.put(TOTAL_7_CODE, R.string.seven_fourteen);
    codeToName.put(TOTAL_8_CODE, R.string.eight_thirteen);
    codeToName.put(TOTAL_9_CODE, R.string.nine_to_twelve);
    codeToName.put(ANY_TRIPLE_CODE, R.string.any_triples);
    codeToName.put(SPECIFIC_DOUBLE_CODE, R.string.specific_double);
    codeToName.put(SPECIFIC_TRIPLE_CODE, R.string.specific_triple);
  }

  /**
   * Returns -1 for codes with no entry: 10202 (SMALL_CODE) and 10215 (EVEN_CODE) give -1, while
   * 10201 gives R.string.big_small.
   */
  @Override
  public Integer codeToName(final int code) {
    if (codeToName.containsKey(code)) {
      return codeToName.get(code);
    }
    return -1;
  }

  private static HashMap <String, Integer> typeToName;
  private static HashMap <String, Integer> typeToCode;
  /**
   * These four strings are keys in both maps below. As they are not final, they are set in textual
   * order and must stay above the static block that reads them.
   */
  public static String BIG = "A1";
  public static String SMALL = "A2";
  public static String ODD = "A3";
  public static String EVEN = "A4";

  static {
    typeToName = new HashMap<>();
    typeToName.put(BIG, R.string.big);
    typeToName.put(SMALL, R.string.small);
    typeToName.put(ODD, R.string.odd);
    typeToName.put(EVEN, R.string.even);

    typeToName.put("B4", R.string.three_dice_total_4);
    typeToName.put("B5", R.string.three_dice_total_5);
    typeToName.put("B6", R.string.three_dice_total_6);
    typeToName.put("B7", R.string.three_dice_total_7);
    typeToName.put("B8", R.string.three_dice_total_8);
    typeToName.put("B9", R.string.three_dice_total_9);
    typeToName.put("B10", R.string.three_dice_total_10);
    typeToName.put("B11", R.string.three_dice_total_11);
    typeToName.put("B12", R.string.three_dice_total_12);
    typeToName.put("B13", R.string.three_dice_total_13);
    typeToName.put("B14", R.string.three_dice_total_14);
    typeToName.put("B15", R.string.three_dice_total_15);
    typeToName.put("B16", R.string.three_dice_total_16);
    typeToName.put("B17", R.string.three_dice_total_17);

    typeToName.put("C1", R.string.single_dice_1);
    typeToName.put("C2", R.string.single_dice_2);
    typeToName.put("C3", R.string.single_dice_3);
    typeToName.put("C4", R.string.single_dice_4);
    typeToName.put("C5", R.string.single_dice_5);
    typeToName.put("C6", R.string.single_dice_6);

    typeToName.put("D1", R.string.specific_triple_1_1_1);
    typeToName.put("D2", R.string.specific_triple_2_2_2);
    typeToName.put("D3", R.string.specific_triple_3_3_3);
    typeToName.put("D4", R.string.specific_triple_4_4_4);
    typeToName.put("D5", R.string.specific_triple_5_5_5);
    typeToName.put("D6", R.string.specific_triple_6_6_6);

    typeToName.put("E1", R.string.any_triples);

    typeToName.put("F1", R.string.specific_double_1_1);
    typeToName.put("F2", R.string.specific_double_2_2);
    typeToName.put("F3", R.string.specific_double_3_3);
    typeToName.put("F4", R.string.specific_double_4_4);
    typeToName.put("F5", R.string.specific_double_5_5);
    typeToName.put("F6", R.string.specific_double_6_6);

    typeToName.put("G1", R.string.two_dice_combination_1_2);
    typeToName.put("G2", R.string.two_dice_combination_1_3);
    typeToName.put("G3", R.string.two_dice_combination_1_4);
    typeToName.put("G4", R.string.two_dice_combination_1_5);
    typeToName.put("G5", R.string.two_dice_combination_1_6);
    typeToName.put("G6", R.string.two_dice_combination_2_3);
    typeToName.put("G7", R.string.two_dice_combination_2_4);
    typeToName.put("G8", R.string.two_dice_combination_2_5);
    typeToName.put("G9", R.string.two_dice_combination_2_6);
    typeToName.put("G10", R.string.two_dice_combination_3_4);
    typeToName.put("G11", R.string.two_dice_combination_3_5);
    typeToName.put("G12", R.string.two_dice_combination_3_6);
    typeToName.put("G13", R.string.two_dice_combination_4_5);
    typeToName.put("G14", R.string.two_dice_combination_4_6);
    typeToName.put("G15", R.string.two_dice_combination_5_6);

    typeToCode = new HashMap<>();
    typeToCode.put(BIG, BIG_CODE);
    typeToCode.put(SMALL, SMALL_CODE);
    typeToCode.put(ODD, ODD_CODE);
    typeToCode.put(EVEN, EVEN_CODE);
    // "B" has no one-letter key, so each total from 4 to 17 is listed in full. An unlisted total
    // such as "B3" falls through to 0 in typeToCode.
    typeToCode.put("B4", TOTAL_4_CODE);
    typeToCode.put("B5", TOTAL_5_CODE);
    typeToCode.put("B6", TOTAL_6_CODE);
    typeToCode.put("B7", TOTAL_7_CODE);
    typeToCode.put("B8", TOTAL_8_CODE);
    typeToCode.put("B9", TOTAL_9_CODE);
    typeToCode.put("B10", TOTAL_10_CODE);
    typeToCode.put("B11", TOTAL_11_CODE);
    typeToCode.put("B12", TOTAL_12_CODE);
    typeToCode.put("B13", TOTAL_13_CODE);
    typeToCode.put("B14", TOTAL_14_CODE);
    typeToCode.put("B15", TOTAL_15_CODE);
    typeToCode.put("B16", TOTAL_16_CODE);
    typeToCode.put("B17", TOTAL_17_CODE);
    // One-letter keys for the C to G families, reached through the first-character fallback: "G10"
    // has no exact key, so it resolves through "G" to 10212.
    typeToCode.put("C", SINGLE_DICE_CODE);
    typeToCode.put("D", SPECIFIC_TRIPLE_CODE);
    typeToCode.put("E", ANY_TRIPLE_CODE);
    typeToCode.put("F", SPECIFIC_DOUBLE_CODE);
    typeToCode.put("G", COMBINATION_CODE);
  }

  /**
   * Tries the exact key, then the first character, and otherwise returns 0: "A3" matches 10214
   * exactly, "D4" resolves through "D" to 10204, and "H1" gives 0. After an exact miss, type must
   * be non-null and non-empty, since charAt(0) is then evaluated.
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

  /**
   * Exact match only: "B10" gives R.string.three_dice_total_10, while a bare prefix such as "G"
   * gives 0.
   */
  @Override
  public int typeToName(final String type) {
    if (typeToName.containsKey(type)) {
      return typeToName.get(type);
    }

    return 0;
  }
}
