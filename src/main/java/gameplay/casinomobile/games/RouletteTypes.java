/*
 * Holds fixed roulette lookup tables and answers queries over them for the BetTypes methods it
 * overrides. A bet type string such as "F17" or "A1" names one wager. typeToList and typeToName
 * look that string up in a map of RouletteBet records, each holding a label resource and the ball
 * numbers covered. typeToCode reduces the string to one of the integer group codes from 10301 to
 * 10312, and codeToName turns a group code into a group label resource. All three maps are static
 * and filled once by the static blocks when the class loads; no method here changes them later,
 * and the instance overrides only read them.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

//Remember the first letter is the betting group, such as straight, split, street, corner etc.

public class RouletteTypes extends BetTypes {

	/**
	 * Integer group codes, one per kind of wager, numbered from 10301 to 10312. typeToCode
	 * produces these values and codeToName takes them as keys.
	 */
	public static int STRAIGHT_CODE = 10301;
	public static int SPLIT_CODE = 10302;
	public static int STREET_CODE = 10303;
	public static int CORNER_CODE = 10304;
	public static int LINE_CODE = 10305;
	public static int DOZEN_COLUMN_CODE = 10306;
	/**
	 * Each even-money bet gets its own code for each side, so typeToCode can tell RED_CODE from
	 * BLACK_CODE even though both come from strings starting with A.
	 */
	public static int EVEN_CODE = 10307;
	public static int ODD_CODE = 10308;
	public static int SMALL_CODE = 10309;
	public static int BIG_CODE = 10310;
	public static int BLACK_CODE = 10311;
	public static int RED_CODE = 10312;
	
	/**
	 * Type strings for outside bets. The letter picks the group: A colour, B parity, C size, D
	 * dozen, E column. The digit picks the side or the third, so C1 is BIG (19 to 36) and C2 is
	 * SMALL (1 to 18). The static blocks below read these non-final fields, which works because
	 * Java runs static initialisers in textual order and these lines come earlier.
	 */
	public static String EVEN = "B2";
	public static String ODD = "B1";
	public static String RED = "A1";
	public static String BLACK = "A2";
	public static String DOZEN_1 = "D1";
	public static String DOZEN_2 = "D2";
	public static String DOZEN_3 = "D3";
	public static String SMALL = "C2";
	public static String BIG = "C1";
	public static String COLUMN_1 = "E1";
	public static String COLUMN_2 = "E2";
	public static String COLUMN_3 = "E3";
	
	/**
	 * Maps a group code to the string resource of its group label, read only by codeToName.
	 */
	private static HashMap<Integer, Integer> codeToName;
	static {
		// Holds nine entries, fewer than the twelve codes, because some codes share one label
		// entry or have none.
		codeToName = new HashMap<Integer, Integer>();
		// Each even-money pair is keyed by one code only (BLACK_CODE, EVEN_CODE, SMALL_CODE), with
		// a label resource naming both sides. RED_CODE, ODD_CODE and BIG_CODE have no entry, so
		// codeToName returns -1 for them.
		codeToName.put(BLACK_CODE, R.string.red_black);
		codeToName.put(EVEN_CODE, R.string.even_odd);
		codeToName.put(SMALL_CODE, R.string.roulette_big_small);
		// One code stands for both dozens and columns, matching typeToCode, which sends the D and
		// E prefixes to the same DOZEN_COLUMN_CODE.
		codeToName.put(DOZEN_COLUMN_CODE, R.string.dozen_or_column);
		codeToName.put(STRAIGHT_CODE, R.string.straight);
		codeToName.put(SPLIT_CODE, R.string.split);
		codeToName.put(STREET_CODE, R.string.street);
		codeToName.put(CORNER_CODE, R.string.corner);
		codeToName.put(LINE_CODE, R.string.line);
	}

	/**
	 * Maps a full type string to its RouletteBet, meaning its label resource plus the ball numbers
	 * the wager covers. typeToList and typeToName read it with exact keys only, so "F" alone or
	 * "F37" finds nothing.
	 */
	private static HashMap<String, RouletteBet> typeToName;
	
	static {
		// Keys are the outside-bet constants, followed by literal strings for the inside bets,
		// whose letter follows the same group scheme.
		typeToName = new HashMap<String, RouletteBet>();
		// Each colour list holds 18 numbers, and the two lists together cover 1 to 36. Zero is in
		// neither list, and also in none of the parity, size, dozen or column lists below, so 0
		// belongs to no outside bet in this table.
		typeToName.put(RED, new RouletteBet(R.string.red, new ArrayList<Integer>(
				Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36))));
		typeToName.put(BLACK, new RouletteBet(R.string.black, new ArrayList<Integer>(
				Arrays.asList(2,  4,  6,  8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35))));
		// Parity and size lists each split 1 to 36 into two halves of 18. Every number from 1 to
		// 36 appears in exactly one list of each pair.
		typeToName.put(ODD, new RouletteBet(R.string.odd, new ArrayList<Integer>(
				Arrays.asList(1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27, 29, 31, 33, 35))));
		typeToName.put(EVEN, new RouletteBet(R.string.even, new ArrayList<Integer>(
				Arrays.asList(2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36))));
		typeToName.put(BIG, new RouletteBet(R.string.roulette_big, new ArrayList<Integer>(
				Arrays.asList(19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36))));
		typeToName.put(SMALL, new RouletteBet(R.string.roulette_small, new ArrayList<Integer>(
				Arrays.asList(1, 2,  3,  4,  5,  6,  7,  8,  9, 10, 11, 12, 13, 14, 15, 16, 17, 18))));
		// Dozens are consecutive runs of twelve. Columns E1 to E3 step by three from 1, 2 and 3:
		// E2 starts at 2 and runs 5, 8, and so on up to 35.
		typeToName.put(DOZEN_1, new RouletteBet(R.string.roulette_dozen_1, new ArrayList<Integer>(
				Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))));
		typeToName.put(DOZEN_2, new RouletteBet(R.string.roulette_dozen_2, new ArrayList<Integer>(
				Arrays.asList(13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24))));
		typeToName.put(DOZEN_3, new RouletteBet(R.string.roulette_dozen_3, new ArrayList<Integer>(
				Arrays.asList(25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36))));
		typeToName.put(COLUMN_1, new RouletteBet(R.string.roulette_column_1, new ArrayList<Integer>(
				Arrays.asList(1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 31, 34))));
		typeToName.put(COLUMN_2, new RouletteBet(R.string.roulette_column_2, new ArrayList<Integer>(
				Arrays.asList(2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35))));
		typeToName.put(COLUMN_3, new RouletteBet(R.string.roulette_column_3, new ArrayList<Integer>(
				Arrays.asList(3, 6,  9, 12, 15, 18, 21, 24, 27, 30, 33, 36))));
		
		// Straight-up bets F0 to F36 each cover one number, the digits after F being that number,
		// so "F17" covers only 17. These keys are literals, and typeToCode resolves them through
		// the F prefix.
		typeToName.put("F0", new RouletteBet(R.string.roulette_straight_0, new ArrayList<Integer>(
				Arrays.asList(0))));
		typeToName.put("F1", new RouletteBet(R.string.roulette_straight_1, new ArrayList<Integer>(
				Arrays.asList(1))));
		typeToName.put("F2", new RouletteBet(R.string.roulette_straight_2, new ArrayList<Integer>(
				Arrays.asList(2))));
		typeToName.put("F3", new RouletteBet(R.string.roulette_straight_3, new ArrayList<Integer>(
				Arrays.asList(3))));
		typeToName.put("F4", new RouletteBet(R.string.roulette_straight_4, new ArrayList<Integer>(
				Arrays.asList(4))));
		typeToName.put("F5", new RouletteBet(R.string.roulette_straight_5, new ArrayList<Integer>(
				Arrays.asList(5))));
		typeToName.put("F6", new RouletteBet(R.string.roulette_straight_6, new ArrayList<Integer>(
				Arrays.asList(6))));
		typeToName.put("F7", new RouletteBet(R.string.roulette_straight_7, new ArrayList<Integer>(
				Arrays.asList(7))));
		typeToName.put("F8", new RouletteBet(R.string.roulette_straight_8, new ArrayList<Integer>(
				Arrays.asList(8))));
		typeToName.put("F9", new RouletteBet(R.string.roulette_straight_9, new ArrayList<Integer>(
				Arrays.asList(9))));
		typeToName.put("F10", new RouletteBet(R.string.roulette_straight_10, new ArrayList<Integer>(
				Arrays.asList(10))));
		typeToName.put("F11", new RouletteBet(R.string.roulette_straight_11, new ArrayList<Integer>(
				Arrays.asList(11))));
		typeToName.put("F12", new RouletteBet(R.string.roulette_straight_12, new ArrayList<Integer>(
				Arrays.asList(12))));
		typeToName.put("F13", new RouletteBet(R.string.roulette_straight_13, new ArrayList<Integer>(
				Arrays.asList(13))));
		typeToName.put("F14", new RouletteBet(R.string.roulette_straight_14, new ArrayList<Integer>(
				Arrays.asList(14))));
		typeToName.put("F15", new RouletteBet(R.string.roulette_straight_15, new ArrayList<Integer>(
				Arrays.asList(15))));
		typeToName.put("F16", new RouletteBet(R.string.roulette_straight_16, new ArrayList<Integer>(
				Arrays.asList(16))));
		typeToName.put("F17", new RouletteBet(R.string.roulette_straight_17, new ArrayList<Integer>(
				Arrays.asList(17))));
		typeToName.put("F18", new RouletteBet(R.string.roulette_straight_18, new ArrayList<Integer>(
				Arrays.asList(18))));
		typeToName.put("F19", new RouletteBet(R.string.roulette_straight_19, new ArrayList<Integer>(
				Arrays.asList(19))));
		typeToName.put("F20", new RouletteBet(R.string.roulette_straight_20, new ArrayList<Integer>(
				Arrays.asList(20))));
		typeToName.put("F21", new RouletteBet(R.string.roulette_straight_21, new ArrayList<Integer>(
				Arrays.asList(21))));
		typeToName.put("F22", new RouletteBet(R.string.roulette_straight_22, new ArrayList<Integer>(
				Arrays.asList(22))));
		typeToName.put("F23", new RouletteBet(R.string.roulette_straight_23, new ArrayList<Integer>(
				Arrays.asList(23))));
		typeToName.put("F24", new RouletteBet(R.string.roulette_straight_24, new ArrayList<Integer>(
				Arrays.asList(24))));
		typeToName.put("F25", new RouletteBet(R.string.roulette_straight_25, new ArrayList<Integer>(
				Arrays.asList(25))));
		typeToName.put("F26", new RouletteBet(R.string.roulette_straight_26, new ArrayList<Integer>(
				Arrays.asList(26))));
		typeToName.put("F27", new RouletteBet(R.string.roulette_straight_27, new ArrayList<Integer>(
				Arrays.asList(27))));
		typeToName.put("F28", new RouletteBet(R.string.roulette_straight_28, new ArrayList<Integer>(
				Arrays.asList(28))));
		typeToName.put("F29", new RouletteBet(R.string.roulette_straight_29, new ArrayList<Integer>(
				Arrays.asList(29))));
		typeToName.put("F30", new RouletteBet(R.string.roulette_straight_30, new ArrayList<Integer>(
				Arrays.asList(30))));
		typeToName.put("F31", new RouletteBet(R.string.roulette_straight_31, new ArrayList<Integer>(
				Arrays.asList(31))));
		typeToName.put("F32", new RouletteBet(R.string.roulette_straight_32, new ArrayList<Integer>(
				Arrays.asList(32))));
		typeToName.put("F33", new RouletteBet(R.string.roulette_straight_33, new ArrayList<Integer>(
				Arrays.asList(33))));
		typeToName.put("F34", new RouletteBet(R.string.roulette_straight_34, new ArrayList<Integer>(
				Arrays.asList(34))));
		typeToName.put("F35", new RouletteBet(R.string.roulette_straight_35, new ArrayList<Integer>(
				Arrays.asList(35))));
		typeToName.put("F36", new RouletteBet(R.string.roulette_straight_36, new ArrayList<Integer>(
				Arrays.asList(36))));
		
		// Splits G1 to G3 pair zero with 1, 2 or 3. From G4 to G36 the key number is the higher
		// ball and its partner is three less. For example, G20 covers 17 and 20, which are
		// neighbours in the same column list E2.
		typeToName.put("G1", new RouletteBet(R.string.roulette_split_1, new ArrayList<Integer>(
				Arrays.asList(0, 1))));
		typeToName.put("G2", new RouletteBet(R.string.roulette_split_2, new ArrayList<Integer>(
				Arrays.asList(0, 2))));
		typeToName.put("G3", new RouletteBet(R.string.roulette_split_3, new ArrayList<Integer>(
				Arrays.asList(0, 3))));
		typeToName.put("G4", new RouletteBet(R.string.roulette_split_4, new ArrayList<Integer>(
				Arrays.asList(1, 4))));
		typeToName.put("G5", new RouletteBet(R.string.roulette_split_5, new ArrayList<Integer>(
				Arrays.asList(2, 5))));
		typeToName.put("G6", new RouletteBet(R.string.roulette_split_6, new ArrayList<Integer>(
				Arrays.asList(3, 6))));
		typeToName.put("G7", new RouletteBet(R.string.roulette_split_7, new ArrayList<Integer>(
				Arrays.asList(4, 7))));
		typeToName.put("G8", new RouletteBet(R.string.roulette_split_8, new ArrayList<Integer>(
				Arrays.asList(5, 8))));
		typeToName.put("G9", new RouletteBet(R.string.roulette_split_9, new ArrayList<Integer>(
				Arrays.asList(6, 9))));
		typeToName.put("G10", new RouletteBet(R.string.roulette_split_10, new ArrayList<Integer>(
				Arrays.asList(7, 10))));
		typeToName.put("G11", new RouletteBet(R.string.roulette_split_11, new ArrayList<Integer>(
				Arrays.asList(8, 11))));
		typeToName.put("G12", new RouletteBet(R.string.roulette_split_12, new ArrayList<Integer>(
				Arrays.asList(9, 12))));
		typeToName.put("G13", new RouletteBet(R.string.roulette_split_13, new ArrayList<Integer>(
				Arrays.asList(10, 13))));
		typeToName.put("G14", new RouletteBet(R.string.roulette_split_14, new ArrayList<Integer>(
				Arrays.asList(11, 14))));
		typeToName.put("G15", new RouletteBet(R.string.roulette_split_15, new ArrayList<Integer>(
				Arrays.asList(12, 15))));
		typeToName.put("G16", new RouletteBet(R.string.roulette_split_16, new ArrayList<Integer>(
				Arrays.asList(13, 16))));
		typeToName.put("G17", new RouletteBet(R.string.roulette_split_17, new ArrayList<Integer>(
				Arrays.asList(14, 17))));
		typeToName.put("G18", new RouletteBet(R.string.roulette_split_18, new ArrayList<Integer>(
				Arrays.asList(15, 18))));
		typeToName.put("G19", new RouletteBet(R.string.roulette_split_19, new ArrayList<Integer>(
				Arrays.asList(16, 19))));
		typeToName.put("G20", new RouletteBet(R.string.roulette_split_20, new ArrayList<Integer>(
				Arrays.asList(17, 20))));
		typeToName.put("G21", new RouletteBet(R.string.roulette_split_21, new ArrayList<Integer>(
				Arrays.asList(18, 21))));
		typeToName.put("G22", new RouletteBet(R.string.roulette_split_22, new ArrayList<Integer>(
				Arrays.asList(19, 22))));
		typeToName.put("G23", new RouletteBet(R.string.roulette_split_23, new ArrayList<Integer>(
				Arrays.asList(20, 23))));
		typeToName.put("G24", new RouletteBet(R.string.roulette_split_24, new ArrayList<Integer>(
				Arrays.asList(21, 24))));
		typeToName.put("G25", new RouletteBet(R.string.roulette_split_25, new ArrayList<Integer>(
				Arrays.asList(22, 25))));
		typeToName.put("G26", new RouletteBet(R.string.roulette_split_26, new ArrayList<Integer>(
				Arrays.asList(23, 26))));
		typeToName.put("G27", new RouletteBet(R.string.roulette_split_27, new ArrayList<Integer>(
				Arrays.asList(24, 27))));
		typeToName.put("G28", new RouletteBet(R.string.roulette_split_28, new ArrayList<Integer>(
				Arrays.asList(25, 28))));
		typeToName.put("G29", new RouletteBet(R.string.roulette_split_29, new ArrayList<Integer>(
				Arrays.asList(26, 29))));
		typeToName.put("G30", new RouletteBet(R.string.roulette_split_30, new ArrayList<Integer>(
				Arrays.asList(27, 30))));
		typeToName.put("G31", new RouletteBet(R.string.roulette_split_31, new ArrayList<Integer>(
				Arrays.asList(28, 31))));
		typeToName.put("G32", new RouletteBet(R.string.roulette_split_32, new ArrayList<Integer>(
				Arrays.asList(29, 32))));
		typeToName.put("G33", new RouletteBet(R.string.roulette_split_33, new ArrayList<Integer>(
				Arrays.asList(30, 33))));
		typeToName.put("G34", new RouletteBet(R.string.roulette_split_34, new ArrayList<Integer>(
				Arrays.asList(31, 34))));
		typeToName.put("G35", new RouletteBet(R.string.roulette_split_35, new ArrayList<Integer>(
				Arrays.asList(32, 35))));
		typeToName.put("G36", new RouletteBet(R.string.roulette_split_36, new ArrayList<Integer>(
				Arrays.asList(33, 36))));
		
		// G37 to G60 pair neighbours n and n+1 inside one street, two splits per street of three.
		// For example, G43 is 10 and 11 and G44 is 11 and 12. The numbers 12 and 13 never pair
		// here because they lie in different streets.
		typeToName.put("G37", new RouletteBet(R.string.roulette_split_37, new ArrayList<Integer>(
				Arrays.asList(1, 2))));
		typeToName.put("G38", new RouletteBet(R.string.roulette_split_38, new ArrayList<Integer>(
				Arrays.asList(2, 3))));
		typeToName.put("G39", new RouletteBet(R.string.roulette_split_39, new ArrayList<Integer>(
				Arrays.asList(4, 5))));
		typeToName.put("G40", new RouletteBet(R.string.roulette_split_40, new ArrayList<Integer>(
				Arrays.asList(5, 6))));
		typeToName.put("G41", new RouletteBet(R.string.roulette_split_41, new ArrayList<Integer>(
				Arrays.asList(7, 8))));
		typeToName.put("G42", new RouletteBet(R.string.roulette_split_42, new ArrayList<Integer>(
				Arrays.asList(8, 9))));
		typeToName.put("G43", new RouletteBet(R.string.roulette_split_43, new ArrayList<Integer>(
				Arrays.asList(10, 11))));
		typeToName.put("G44", new RouletteBet(R.string.roulette_split_44, new ArrayList<Integer>(
				Arrays.asList(11, 12))));
		typeToName.put("G45", new RouletteBet(R.string.roulette_split_45, new ArrayList<Integer>(
				Arrays.asList(13, 14))));
		typeToName.put("G46", new RouletteBet(R.string.roulette_split_46, new ArrayList<Integer>(
				Arrays.asList(14, 15))));
		typeToName.put("G47", new RouletteBet(R.string.roulette_split_47, new ArrayList<Integer>(
				Arrays.asList(16, 17))));
		typeToName.put("G48", new RouletteBet(R.string.roulette_split_48, new ArrayList<Integer>(
				Arrays.asList(17, 18))));
		typeToName.put("G49", new RouletteBet(R.string.roulette_split_49, new ArrayList<Integer>(
				Arrays.asList(19, 20))));
		typeToName.put("G50", new RouletteBet(R.string.roulette_split_50, new ArrayList<Integer>(
				Arrays.asList(20, 21))));
		typeToName.put("G51", new RouletteBet(R.string.roulette_split_51, new ArrayList<Integer>(
				Arrays.asList(22, 23))));
		typeToName.put("G52", new RouletteBet(R.string.roulette_split_52, new ArrayList<Integer>(
				Arrays.asList(23, 24))));
		typeToName.put("G53", new RouletteBet(R.string.roulette_split_53, new ArrayList<Integer>(
				Arrays.asList(25, 26))));
		typeToName.put("G54", new RouletteBet(R.string.roulette_split_54, new ArrayList<Integer>(
				Arrays.asList(26, 27))));
		typeToName.put("G55", new RouletteBet(R.string.roulette_split_55, new ArrayList<Integer>(
				Arrays.asList(28, 29))));
		typeToName.put("G56", new RouletteBet(R.string.roulette_split_56, new ArrayList<Integer>(
				Arrays.asList(29, 30))));
		typeToName.put("G57", new RouletteBet(R.string.roulette_split_57, new ArrayList<Integer>(
				Arrays.asList(31, 32))));
		typeToName.put("G58", new RouletteBet(R.string.roulette_split_58, new ArrayList<Integer>(
				Arrays.asList(32, 33))));
		typeToName.put("G59", new RouletteBet(R.string.roulette_split_59, new ArrayList<Integer>(
				Arrays.asList(34, 35))));
		typeToName.put("G60", new RouletteBet(R.string.roulette_split_60, new ArrayList<Integer>(
				Arrays.asList(35, 36))));
		
		// H1 and H2 are three-number bets that include zero. H3 to H14 are the twelve rows of
		// three, each key three higher than the last, so H(k) for k of 3 or more covers 3k-8 to
		// 3k-6. For example, H7 covers 21-8 = 13 to 21-6 = 15.
		typeToName.put("H1", new RouletteBet(R.string.roulette_street_1, new ArrayList<Integer>(
				Arrays.asList(0, 1, 2))));
		typeToName.put("H2", new RouletteBet(R.string.roulette_street_2, new ArrayList<Integer>(
				Arrays.asList(0, 2, 3))));
		typeToName.put("H3", new RouletteBet(R.string.roulette_street_3, new ArrayList<Integer>(
				Arrays.asList(1, 2, 3))));
		typeToName.put("H4", new RouletteBet(R.string.roulette_street_4, new ArrayList<Integer>(
				Arrays.asList(4, 5, 6))));
		typeToName.put("H5", new RouletteBet(R.string.roulette_street_5, new ArrayList<Integer>(
				Arrays.asList(7, 8, 9))));
		typeToName.put("H6", new RouletteBet(R.string.roulette_street_6, new ArrayList<Integer>(
				Arrays.asList(10, 11, 12))));
		typeToName.put("H7", new RouletteBet(R.string.roulette_street_7, new ArrayList<Integer>(
				Arrays.asList(13, 14, 15))));
		typeToName.put("H8", new RouletteBet(R.string.roulette_street_8, new ArrayList<Integer>(
				Arrays.asList(16, 17, 18))));
		typeToName.put("H9", new RouletteBet(R.string.roulette_street_9, new ArrayList<Integer>(
				Arrays.asList(19, 20, 21))));
		typeToName.put("H10", new RouletteBet(R.string.roulette_street_10, new ArrayList<Integer>(
				Arrays.asList(22, 23, 24))));
		typeToName.put("H11", new RouletteBet(R.string.roulette_street_11, new ArrayList<Integer>(
				Arrays.asList(25, 26, 27))));
		typeToName.put("H12", new RouletteBet(R.string.roulette_street_12, new ArrayList<Integer>(
				Arrays.asList(28, 29, 30))));
		typeToName.put("H13", new RouletteBet(R.string.roulette_street_13, new ArrayList<Integer>(
				Arrays.asList(31, 32, 33))));
		typeToName.put("H14", new RouletteBet(R.string.roulette_street_14, new ArrayList<Integer>(
				Arrays.asList(34, 35, 36))));
		// Corners J1 to J22 cover four numbers: two neighbours n and n+1 and the pair three
		// higher. Only an n that leaves remainder 1 or 2 when divided by 3 starts a corner, giving
		// two corners per pair of adjacent streets. For example, J7 is 10, 11, 13, 14 and J8 is
		// 11, 12, 14, 15.
		typeToName.put("J1", new RouletteBet(R.string.roulette_corner_1, new ArrayList<Integer>(
				Arrays.asList(1, 2, 4, 5))));
		typeToName.put("J2", new RouletteBet(R.string.roulette_corner_2, new ArrayList<Integer>(
				Arrays.asList(2, 3, 5, 6))));
		typeToName.put("J3", new RouletteBet(R.string.roulette_corner_3, new ArrayList<Integer>(
				Arrays.asList(4, 5, 7, 8))));
		typeToName.put("J4", new RouletteBet(R.string.roulette_corner_4, new ArrayList<Integer>(
				Arrays.asList(5, 6, 8, 9))));
		typeToName.put("J5", new RouletteBet(R.string.roulette_corner_5, new ArrayList<Integer>(
				Arrays.asList(7, 8, 10, 11))));
		typeToName.put("J6", new RouletteBet(R.string.roulette_corner_6, new ArrayList<Integer>(
				Arrays.asList(8, 9, 11, 12))));
		typeToName.put("J7", new RouletteBet(R.string.roulette_corner_7, new ArrayList<Integer>(
				Arrays.asList(10, 11, 13, 14))));
		typeToName.put("J8", new RouletteBet(R.string.roulette_corner_8, new ArrayList<Integer>(
				Arrays.asList(11, 12, 14, 15))));
		typeToName.put("J9", new RouletteBet(R.string.roulette_corner_9, new ArrayList<Integer>(
				Arrays.asList(13, 14, 16, 17))));
		typeToName.put("J10", new RouletteBet(R.string.roulette_corner_10, new ArrayList<Integer>(
				Arrays.asList(14, 15, 17, 18))));
		typeToName.put("J11", new RouletteBet(R.string.roulette_corner_11, new ArrayList<Integer>(
				Arrays.asList(16, 17, 19, 20))));
		typeToName.put("J12", new RouletteBet(R.string.roulette_corner_12, new ArrayList<Integer>(
				Arrays.asList(17, 18, 20, 21))));
		typeToName.put("J13", new RouletteBet(R.string.roulette_corner_13, new ArrayList<Integer>(
				Arrays.asList(19, 20, 22, 23))));
		typeToName.put("J14", new RouletteBet(R.string.roulette_corner_14, new ArrayList<Integer>(
				Arrays.asList(20, 21, 23, 24))));
		typeToName.put("J15", new RouletteBet(R.string.roulette_corner_15, new ArrayList<Integer>(
				Arrays.asList(22, 23, 25, 26))));
		typeToName.put("J16", new RouletteBet(R.string.roulette_corner_16, new ArrayList<Integer>(
				Arrays.asList(23, 24, 26, 27))));
		typeToName.put("J17", new RouletteBet(R.string.roulette_corner_17, new ArrayList<Integer>(
				Arrays.asList(25, 26, 28, 29))));
		typeToName.put("J18", new RouletteBet(R.string.roulette_corner_18, new ArrayList<Integer>(
				Arrays.asList(26, 27, 29, 30))));
		typeToName.put("J19", new RouletteBet(R.string.roulette_corner_19, new ArrayList<Integer>(
				Arrays.asList(28, 29, 31, 32))));
		typeToName.put("J20", new RouletteBet(R.string.roulette_corner_20, new ArrayList<Integer>(
				Arrays.asList(29, 30, 32, 33))));
		typeToName.put("J21", new RouletteBet(R.string.roulette_corner_21, new ArrayList<Integer>(
				Arrays.asList(31, 32, 34, 35))));
		typeToName.put("J22", new RouletteBet(R.string.roulette_corner_22, new ArrayList<Integer>(
				Arrays.asList(32, 33, 35, 36))));
		// J23 covers zero with the first street. It sits under the J prefix, so typeToCode gives
		// it CORNER_CODE like the other four-number bets.
		typeToName.put("J23", new RouletteBet(R.string.roulette_corner_23, new ArrayList<Integer>(
				Arrays.asList(0, 1, 2, 3))));
		
		// Six-line bets K1 to K11 join two neighbouring streets: K(k) covers 3k-2 to 3k+3, so K4
		// covers 10 to 15. Consecutive keys overlap by one street, and no six-line includes zero.
		typeToName.put("K1", new RouletteBet(R.string.roulette_six_line_1, new ArrayList<Integer>(
				Arrays.asList( 1, 2,  3,  4,  5,  6))));
		typeToName.put("K2", new RouletteBet(R.string.roulette_six_line_2, new ArrayList<Integer>(
				Arrays.asList( 4, 5,  6,  7,  8,  9))));
		typeToName.put("K3", new RouletteBet(R.string.roulette_six_line_3, new ArrayList<Integer>(
				Arrays.asList( 7, 8,  9, 10, 11, 12))));
		typeToName.put("K4", new RouletteBet(R.string.roulette_six_line_4, new ArrayList<Integer>(
				Arrays.asList(10, 11, 12, 13, 14, 15))));
		typeToName.put("K5", new RouletteBet(R.string.roulette_six_line_5, new ArrayList<Integer>(
				Arrays.asList(13, 14, 15, 16, 17, 18))));
		typeToName.put("K6", new RouletteBet(R.string.roulette_six_line_6, new ArrayList<Integer>(
				Arrays.asList(16, 17, 18, 19, 20, 21))));
		typeToName.put("K7", new RouletteBet(R.string.roulette_six_line_7, new ArrayList<Integer>(
				Arrays.asList(19, 20, 21, 22, 23, 24))));
		typeToName.put("K8", new RouletteBet(R.string.roulette_six_line_8, new ArrayList<Integer>(
				Arrays.asList(22, 23, 24, 25, 26, 27))));
		typeToName.put("K9", new RouletteBet(R.string.roulette_six_line_9, new ArrayList<Integer>(
				Arrays.asList(25, 26, 27, 28, 29, 30))));
		typeToName.put("K10", new RouletteBet(R.string.roulette_six_line_10, new ArrayList<Integer>(
				Arrays.asList(28, 29, 30, 31, 32, 33))));
		typeToName.put("K11", new RouletteBet(R.string.roulette_six_line_11, new ArrayList<Integer>(
				Arrays.asList(31, 32, 33, 34, 35, 36))));
	}
	
	/**
	 * Maps either a full type string or its first letter to a group code for typeToCode. The
	 * even-money bets are keyed by full string because both sides share a letter yet need
	 * different codes. Dozen, column and inside bets are keyed by letter alone, so every type
	 * under one letter gets the same code.
	 */
	private static HashMap<String, Integer> typeToCode;
	static {
		typeToCode = new HashMap<String, Integer>();
		typeToCode.put(RED, RED_CODE);
		typeToCode.put(BLACK, BLACK_CODE);
		typeToCode.put(ODD, ODD_CODE);
		typeToCode.put(EVEN, EVEN_CODE);
		typeToCode.put(BIG, BIG_CODE);
		typeToCode.put(SMALL, SMALL_CODE);
		// Both D and E yield DOZEN_COLUMN_CODE, so the six dozen and column types fall into one
		// group.
		typeToCode.put("D", DOZEN_COLUMN_CODE);
		typeToCode.put("E", DOZEN_COLUMN_CODE);
		typeToCode.put("F", STRAIGHT_CODE);
		typeToCode.put("G", SPLIT_CODE);
		typeToCode.put("H", STREET_CODE);
		typeToCode.put("J", CORNER_CODE);
		typeToCode.put("K", LINE_CODE);
	}
	
	/**
	 * Returns the ball numbers a type covers, or a new empty list when the type is unknown. For a
	 * known type the list returned is the one held in the map, so an edit by the caller shows up
	 * in every later lookup of that type.
	 */
	public static ArrayList<Integer> typeToList(String type) {
		// Only exact keys match here; there is no first-letter fallback as in typeToCode.
		if (typeToName.containsKey(type))
			return typeToName.get(type).balls;
		else
			return new ArrayList<Integer>();
	}
	
	/**
	 * Returns the label resource for a group code, or -1 when the map has no entry. The map's
	 * Integer value is returned as is.
	 */
	@Override
	public Integer codeToName(int betCode) {
		if (codeToName.containsKey(betCode))
			return codeToName.get(betCode);
		else
			return -1;
	}
	
	/**
	 * Resolves a type to its group code in two steps: an exact key first, then the first character
	 * alone. Traced: "A1" matches exactly and gives RED_CODE 10312. "F17" misses, then "F" gives
	 * STRAIGHT_CODE 10301. "A3" misses both, since "A" is not a key, and yields 0.
	 */
	@Override
	public int typeToCode(String type) {
		// 0 is returned when neither lookup succeeds; it is not one of the group codes.
		int code = 0;
		// The exact check must come first. For "A2" the fallback letter A has no key, so only the
		// full string reaches BLACK_CODE. For "D2", both steps agree on DOZEN_COLUMN_CODE.
		if (typeToCode.containsKey(type))
			code = typeToCode.get(type);
		else if (typeToCode.containsKey("" + type.charAt(0))) {
			// Concatenating with "" turns the char into a one-character String, so it can match
			// the letter keys. An empty type throws StringIndexOutOfBoundsException at charAt. A
			// null type throws NullPointerException there, because HashMap.containsKey(null)
			// returns false first.
			code = typeToCode.get("" + type.charAt(0));
		}
		return code;
	}
	
	/**
	 * Returns the label resource of an exact type, or 0 for an unknown one. Unlike typeToCode, no
	 * prefix fallback applies, so "F" alone gives 0.
	 */
	@Override
	public int typeToName(String type) {
		return (typeToName.containsKey(type)) ? typeToName.get(type).name : 0;
	}
	
	/**
	 * Pairs a string resource ID with the ball numbers one wager covers. The entries in typeToName
	 * are the only instances this class builds.
	 */
	public static class RouletteBet {
		/**
		 * A string resource ID, read by typeToName.
		 */
		public int name;
		/**
		 * The covered ball numbers from 0 to 36, in the order listed in the table, returned by
		 * typeToList.
		 */
		public ArrayList<Integer> balls;
		/**
		 * Keeps the given list itself rather than copying it, so the caller's ArrayList becomes
		 * this bet's list.
		 */
		public RouletteBet(int name, ArrayList<Integer> balls) {
			this.name = name;
			this.balls = balls;
		}
	}

}
