/*
 * Maps the four bet types "1" to "4" to codes 10401–10404, and each code to a label resource id.
 * Both tables are static, filled at class load and read with exact lookups only.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SevenUpTypes extends BetTypes {

  public static int BANKER_CODE = 10401;
  public static int PLAYER_CODE = 10402;
  public static int TIE_CODE = 10403;
  public static int SUPER7_CODE = 10404;

  /**
   * SparseArray.get yields null, not -1, for a code that is not registered.
   */
  private static SparseArray< Integer > mCodeToName = new SparseArray<>();

  static {
    mCodeToName.put (BANKER_CODE, R.string.banker);
    mCodeToName.put (PLAYER_CODE, R.string.player);
    mCodeToName.put (TIE_CODE, R.string.tie);
    mCodeToName.put (SUPER7_CODE, R.string.super7);
  }

  @Override
  public Integer codeToName(int code) {
    return mCodeToName.get(code);
  }

  private static HashMap< String, Integer > mTypeToCode;

  public static String BANKER = "1";
  public static String PLAYER = "2";
  public static String TIE = "3";
  public static String SUPER7 = "4";

  static {
    mTypeToCode = new HashMap<>();
    mTypeToCode.put(BANKER, BANKER_CODE);
    mTypeToCode.put(PLAYER, PLAYER_CODE);
    mTypeToCode.put(TIE, TIE_CODE);
    mTypeToCode.put(SUPER7, SUPER7_CODE);
  }

  /**
   * A type outside "1" to "4" makes get return null, and unboxing that to int throws.
   */
  @Override
  public int typeToCode(String type) {
    return mTypeToCode.get(type);
  }

  @Override
  public int typeToName(String type) {
    return 0;
  }
}
