/*
 * Translates these dice bet identifiers between three forms: short type strings such as "B", "A3"
 * or "DF", numeric bet codes from 11401 to 11407, and string resource ids for display labels.
 * typeToCode resolves a type to a code by trying the exact key before the first character.
 * typeToName maps each full type straight to its own label, while codeToName gives a coarser
 * per-category label for a code. All tables are static maps, filled once at class load and shared
 * by every instance.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class FishPrawnCrabTypes extends BetTypes {
  public static int SMALL_CODE = 11401;
  public static int BIG_CODE = 11402;
  public static int DOUBLE_CODE = 11403;
  public static int TRIPLE_CODE = 11404;
  public static int ANY_TRIPLE_CODE = 11405;
  public static int SINGLE_CODE = 11406;
  public static int COMBINE_CODE = 11407;

  /**
   * Keyed by bet code, valued by a string resource id, with one category label per code, so every
   * specific double, triple, single or combination shares its family's general label here.
   */
  private static HashMap<Integer, Integer> codeToName = new HashMap<>();

  static {

    codeToName.put(SMALL_CODE, R.string.small);
    codeToName.put(BIG_CODE, R.string.big);
    codeToName.put(DOUBLE_CODE, R.string.specific_double);
    codeToName.put(TRIPLE_CODE, R.string.specific_triple);
    codeToName.put(ANY_TRIPLE_CODE, R.string.any_triples);
    codeToName.put(SINGLE_CODE, R.string.single_dice);
    codeToName.put(COMBINE_CODE, R.string.two_dice_combination);
  }

  /**
   * Returns the category label for a code, or -1 when the code has no entry: 11406 gives
   * R.string.single_dice, while 11408 gives -1.
   */
  @Override
  public Integer codeToName(int code) {
    if (codeToName.containsKey(code)) {
      return codeToName.get(code);
    }
    return -1;
  }

  /**
   * typeToName holds one label per full type string; typeToCode holds one-letter keys for whole
   * families, plus full keys where the first letter alone would give the wrong code.
   */
  private static HashMap <String, Integer> typeToName;
  private static HashMap <String, Integer> typeToCode;

  static {
    typeToName = new HashMap<>();
    typeToName.put("B", R.string.big);
    typeToName.put("S", R.string.small);
    typeToName.put("A1", R.string.single_dice_1);
    typeToName.put("A2", R.string.single_dice_2);
    typeToName.put("A3", R.string.single_dice_3);
    typeToName.put("A4", R.string.single_dice_4);
    typeToName.put("A5", R.string.single_dice_5);
    typeToName.put("A6", R.string.single_dice_6);

    typeToName.put("B1", R.string.specific_double_1_1);
    typeToName.put("B2", R.string.specific_double_2_2);
    typeToName.put("B3", R.string.specific_double_3_3);
    typeToName.put("B4", R.string.specific_double_4_4);
    typeToName.put("B5", R.string.specific_double_5_5);
    typeToName.put("B6", R.string.specific_double_6_6);

    typeToName.put("C1", R.string.specific_triple_1_1_1);
    typeToName.put("C2", R.string.specific_triple_2_2_2);
    typeToName.put("C3", R.string.specific_triple_3_3_3);
    typeToName.put("C4", R.string.specific_triple_4_4_4);
    typeToName.put("C5", R.string.specific_triple_5_5_5);
    typeToName.put("C6", R.string.specific_triple_6_6_6);
    typeToName.put("C7", R.string.any_triples);

    typeToName.put("D1", R.string.two_dice_combination_1_2);
    typeToName.put("D2", R.string.two_dice_combination_1_3);
    typeToName.put("D3", R.string.two_dice_combination_1_4);
    typeToName.put("D4", R.string.two_dice_combination_1_5);
    typeToName.put("D5", R.string.two_dice_combination_1_6);
    typeToName.put("D6", R.string.two_dice_combination_2_3);
    typeToName.put("D7", R.string.two_dice_combination_2_4);
    typeToName.put("D8", R.string.two_dice_combination_2_5);
    typeToName.put("D9", R.string.two_dice_combination_2_6);
    typeToName.put("DA", R.string.two_dice_combination_3_4);
    typeToName.put("DB", R.string.two_dice_combination_3_5);
    typeToName.put("DC", R.string.two_dice_combination_3_6);
    typeToName.put("DD", R.string.two_dice_combination_4_5);
    typeToName.put("DE", R.string.two_dice_combination_4_6);
    typeToName.put("DF", R.string.two_dice_combination_5_6);

    typeToCode = new HashMap<>();
    typeToCode.put("S", SMALL_CODE);
    typeToCode.put("B", BIG_CODE);
    // "B1" to "B6" are listed one by one because the first-character fallback would otherwise turn
    // them into BIG_CODE through the "B" key.
    typeToCode.put("B1", DOUBLE_CODE);
    typeToCode.put("B2", DOUBLE_CODE);
    typeToCode.put("B3", DOUBLE_CODE);
    typeToCode.put("B4", DOUBLE_CODE);
    typeToCode.put("B5", DOUBLE_CODE);
    typeToCode.put("B6", DOUBLE_CODE);
    typeToCode.put("C", TRIPLE_CODE);
    // "C7" needs its own key so that the exact lookup finds ANY_TRIPLE_CODE before the "C" prefix
    // can map it to TRIPLE_CODE.
    typeToCode.put("C7", ANY_TRIPLE_CODE);
    typeToCode.put("A", SINGLE_CODE);
    typeToCode.put("D", COMBINE_CODE);
  }

  /**
   * Looks up the whole type, then its first character as a one-letter string, and returns 0 if
   * neither matches: "B3" hits its exact key (11403), "A4" falls back to "A" (11406), and "X9"
   * gives 0. After an exact miss, type must be non-null and non-empty, since charAt(0) is then
   * evaluated.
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
   * Matches full type strings only, with no prefix fallback, so a bare "A" or any unlisted type
   * yields 0 rather than a label.
   */
  @Override
  public int typeToName(String type) {
    if (typeToName.containsKey(type)) {
      return typeToName.get(type);
    }

    return 0;
  }
}
