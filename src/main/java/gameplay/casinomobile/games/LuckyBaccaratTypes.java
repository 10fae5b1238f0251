/*
 * Maps one-letter bet types to numeric codes from 10001 to 10032, and codes to string resource ids
 * for labels. All lookups are exact: typeToCode reads mTypeToCode, codeToName reads mCodeToName,
 * and typeToName chains the two, so a type's label always comes through its code. Both tables are
 * static, filled once at class load and shared by all instances.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class LuckyBaccaratTypes extends BetTypes {

  public static int BANKER_CODE = 10001;
  public static int PLAYER_CODE = 10002;
  public static int TIE_CODE = 10003;
  public static int LUCKY6_CODE = 10021;
  public static int BANKER_PAIR_CODE = 10023;
  public static int PLAYER_PAIR_CODE = 10022;

  public static int BANKER_RED_CODE = 10018;
  public static int BANKER_BLACK_CODE = 10017;
  public static int PLAYER_RED_CODE = 10020;
  public static int PLAYER_BLACK_CODE = 10019;

  public static int BANKER_123_CODE = 10027;
  public static int BANKER_456_CODE = 10028;
  public static int BANKER_789_CODE = 10029;
  public static int PLAYER_123_CODE = 10024;
  public static int PLAYER_456_CODE = 10025;
  public static int PLAYER_789_CODE = 10026;
  public static int TIE_123_CODE = 10030;
  public static int TIE_456_CODE = 10031;
  public static int TIE_789_CODE = 10032;

  /**
   * The SparseArray is keyed by the int code; its get returns null, not -1, for a code with no
   * entry.
   */
  private static SparseArray< Integer > mCodeToName = new SparseArray<>();

  static {

    mCodeToName.put (BANKER_CODE, R.string.banker);
    mCodeToName.put (PLAYER_CODE, R.string.player);
    mCodeToName.put (TIE_CODE, R.string.tie);

    mCodeToName.put (BANKER_PAIR_CODE, R.string.lucky_baccarat_banker_pair);
    mCodeToName.put (PLAYER_PAIR_CODE, R.string.lucky_baccarat_player_pair);
    mCodeToName.put (LUCKY6_CODE, R.string.lucky_baccarat_lucky6);

    mCodeToName.put (BANKER_RED_CODE, R.string.lucky_baccarat_banker_red);
    mCodeToName.put (BANKER_BLACK_CODE, R.string.lucky_baccarat_banker_black);
    mCodeToName.put (PLAYER_RED_CODE, R.string.lucky_baccarat_player_red);
    mCodeToName.put (PLAYER_BLACK_CODE, R.string.lucky_baccarat_player_black);

    mCodeToName.put (BANKER_123_CODE, R.string.lucky_baccarat_banker_wins_123);
    mCodeToName.put (BANKER_456_CODE, R.string.lucky_baccarat_banker_wins_456);
    mCodeToName.put (BANKER_789_CODE, R.string.lucky_baccarat_banker_wins_789);
    mCodeToName.put (PLAYER_123_CODE, R.string.lucky_baccarat_player_wins_123);
    mCodeToName.put (PLAYER_456_CODE, R.string.lucky_baccarat_player_wins_456);
    mCodeToName.put (PLAYER_789_CODE, R.string.lucky_baccarat_player_wins_789);
    mCodeToName.put (TIE_123_CODE, R.string.lucky_baccarat_tie_123);
    mCodeToName.put (TIE_456_CODE, R.string.lucky_baccarat_tie_456);
    mCodeToName.put (TIE_789_CODE, R.string.lucky_baccarat_tie_789);
  }

  /**
   * Returns the label, or null when the code is absent, because SparseArray.get is called without
   * a default; any caller that unboxes the result to int must pass a registered code.
   */
  @Override
  public Integer codeToName(int code) {
    return mCodeToName.get(code);
  }

  /**
   * Holds one entry per code constant, so each of the 19 codes is reached from exactly one letter.
   */
  private static HashMap< String, Integer > mTypeToCode;

  /**
   * The letters do not follow code order: BANKER is "A" (10001), but LUCKY6 is "R" (10021). A new
   * bet therefore needs its own letter constant and an entry in the static block below.
   */
  public static String BANKER = "A";
  public static String PLAYER = "B";
  public static String TIE = "C";
  public static String LUCKY6 = "R";
  public static String BANKER_PAIR = "T";
  public static String PLAYER_PAIR = "S";
  public static String BANKER_RED = "F";
  public static String BANKER_BLACK = "E";
  public static String PLAYER_RED = "H";
  public static String PLAYER_BLACK = "G";
  public static String BANKER_123 = "O";
  public static String BANKER_456 = "P";
  public static String BANKER_789 = "Q";
  public static String PLAYER_123 = "L";
  public static String PLAYER_456 = "M";
  public static String PLAYER_789 = "N";
  public static String TIE_123 = "X";
  public static String TIE_456 = "Y";
  public static String TIE_789 = "Z";

  static {
    mTypeToCode = new HashMap<>();
    mTypeToCode.put(BANKER, BANKER_CODE);
    mTypeToCode.put(PLAYER, PLAYER_CODE);
    mTypeToCode.put(TIE, TIE_CODE);
    mTypeToCode.put(BANKER_PAIR, BANKER_PAIR_CODE);
    mTypeToCode.put(PLAYER_PAIR, PLAYER_PAIR_CODE);
    mTypeToCode.put(LUCKY6, LUCKY6_CODE);
    mTypeToCode.put(BANKER_RED, BANKER_RED_CODE);
    mTypeToCode.put(BANKER_BLACK, BANKER_BLACK_CODE);
    mTypeToCode.put(PLAYER_RED, PLAYER_RED_CODE);
    mTypeToCode.put(PLAYER_BLACK, PLAYER_BLACK_CODE);
    mTypeToCode.put(BANKER_123, BANKER_123_CODE);
    mTypeToCode.put(BANKER_456, BANKER_456_CODE);
    mTypeToCode.put(BANKER_789, BANKER_789_CODE);
    mTypeToCode.put(PLAYER_123, PLAYER_123_CODE);
    mTypeToCode.put(PLAYER_456, PLAYER_456_CODE);
    mTypeToCode.put(PLAYER_789, PLAYER_789_CODE);
    mTypeToCode.put(TIE_123, TIE_123_CODE);
    mTypeToCode.put(TIE_456, TIE_456_CODE);
    mTypeToCode.put(TIE_789, TIE_789_CODE);
  }

  /**
   * Exact lookup only: "T" gives 10023. An unregistered type makes get return null, and unboxing
   * that to the int return value throws NullPointerException.
   */
  @Override
  public int typeToCode(String type) {
    return mTypeToCode.get(type);
  }

  /**
   * Chains the two lookups: "T" goes to 10023 and then to R.string.lucky_baccarat_banker_pair. The
   * id is returned only when positive; otherwise the result is 0.
   */
  @Override
  public int typeToName(String type) {
    int code = typeToCode(type);
    int name = codeToName(code);

    return (name > 0) ? name : 0;
  }
}
