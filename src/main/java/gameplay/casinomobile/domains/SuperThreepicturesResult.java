/*
 * Represents a Super Three Pictures round as a '1'/'0' flag string indexed by the constants:
 * player flags at 0 to 6, banker flags at 7 to 13 and tie at 14. Query methods read single flags
 * or groups of flags through is, which treats positions past the end as unset. Those queries feed
 * the sound announcement, the text colour and the trend-board colours. Static stringify and
 * getPoint score a hand from card codes without any instance.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class SuperThreepicturesResult extends GameResult {

	public static int PLAYER_P3 = 1;
	public static int PLAYER = 0;
	public static int PLAYER_PAIR = 2;
	public static int PLAYER_FLUSH = 3;
	public static int PLAYER_STRAIGHT = 4;
	public static int PLAYER_THREEOFKIND = 5;
	public static int PLAYER_STRAIGHTFLUSH = 6;
	public static int BANKER_P3 = 8;
	public static int BANKER = 7;
	public static int BANKER_PAIR = 9;
	public static int BANKER_FLUSH = 10;
	public static int BANKER_STRAIGHT = 11;
	public static int BANKER_THREEOFKIND = 12;
	public static int BANKER_STRAIGHTFLUSH = 13;
	public static int TIE = 14;
	
	public String cards;
	@JsonProperty("roundid")
	public long roundId;
	public int round;
	public int shoe;
	public int table;
	public String result;

	public SuperThreepicturesResult() {
	}
	
	public SuperThreepicturesResult(String result) {
		this.result = result;
	}
	
	/**
	 * Adds card values below 10 modulo 10 and counts values of 11 or more as pictures; a value of
	 * exactly 10 does neither. Each added value is under 10, so one subtraction keeps total in
	 * 0..9. Example: values 7, 5 and 12 give total 2 and one picture, so the simplified text is
	 * "1P2".
	 */
	public static String stringify(Context context, String cards, boolean simplified) {
		int n3Picture = 0;
		int total = 0;
		for(String code : History.parseCards(cards)) {
			Card card = new Card(code);
			if (card.getValue() < 10) {
				total += card.getValue();
				if (total >= 10) {
					total -= 10;
				}
			} else if(card.getValue() >= 11) {
				n3Picture++;
			}
		}
		String threePic = "";
		if(n3Picture > 0) {
			if(simplified) {
				threePic = n3Picture + "P";
			} else {
				// Non-simplified text is looked up by resource name, e.g. two pictures resolve the
				// string "threepictures_2p" in the app package.
				int index = context.getResources().getIdentifier("threepictures_" + n3Picture + "p", "string", context.getPackageName());
				threePic = context.getString(index);
			}
		}

		// With three pictures the numeric point is left out and only the picture text is returned.
		if(n3Picture < 3) {
			return threePic + total;
		} else {
			return threePic;
		}
	}

	/**
	 * Same scoring as stringify over an array of codes, always in the simplified "nP" form, e.g.
	 * three pictures give "3P".
	 */
	public static String getPoint(String[] codes) {
		int n3Picture = 0;
		int total = 0;
		for(int i=0; i < codes.length; i++) {
			Card card = new Card(codes[i]);
			if (card.getValue() < 10) {
				total += card.getValue();
				if (total >= 10) {
                    total -= 10;
                }
			} else if(card.getValue() >= 11) {
				n3Picture++;
			}
		}

		String threePic = "";
		if(n3Picture > 0) {
			threePic = n3Picture + "P";
		}

		if(n3Picture < 3) {
			return threePic + total;
		} else {
			return threePic;
		}
	}
		
	public void annouceResult() {
        // Plays at most one sound, checked in the order player, banker, tie.
        if(player()) {
            SoundManager.append(R.raw.sfx_player_wins);
        } else if(banker()) {
            SoundManager.append(R.raw.sfx_banker_wins);
        } else if(tie()) {
            SoundManager.append(R.raw.sfx_tie);
        }
	}
	
	public boolean player() {
		return is(PLAYER);
	}
	
	public boolean banker() {
		return is(BANKER);
	}
	
	public boolean tie() {
		return is(TIE);
	}
	
	public boolean playerThreePicture() {
		return is(PLAYER_P3);
	}
	
	public boolean bankerThreePicture() {
        return is(BANKER_P3);
    }
	
	public boolean playerPairPlus() {
		// True when any of the five player hand-rank flags, indices 2 to 6, is set.
		return is(PLAYER_PAIR) || is(PLAYER_FLUSH) || is(PLAYER_STRAIGHT) || is(PLAYER_THREEOFKIND) || is(PLAYER_STRAIGHTFLUSH);
	}
	
	public boolean bankerPairPlus() {
		return is(BANKER_PAIR) || is(BANKER_FLUSH) || is(BANKER_STRAIGHT) || is(BANKER_THREEOFKIND) || is(BANKER_STRAIGHTFLUSH);
	}
	
	@Override
	public boolean is(int index) {
		// Indices at or beyond the string length read as unset, so a shorter result reports false
		// for the later flags.
		if(index >= result.length())
			return false;

		return result.charAt(index) == '1';
	}

	@Override
	public long roundId() {
		return roundId;
	}

	@Override
	public boolean red() {
		// Banker wins are red, player wins blue and ties green on the trend board.
		return banker();
	}

	@Override
	public boolean blue() {
		return player();
	}

	@Override
	public boolean green() {
		return tie();
	}

	public boolean equals(Trendable result) {
		return result != null && result instanceof SuperThreepicturesResult && this.red() == result.red() && this.blue() == result.blue() && this.green() == result.green();
	}

	@Override
	public boolean hasLower() {
		return false;
	}

	@Override
	public boolean hasUpper() {
		return false;
	}

	private int mGreenCount;
	@Override
	public void init() {
		mGreenCount = 0;
	}

	@Override
	public int greenCount() {
		return mGreenCount;
	}

	@Override
	public void increaseGreenCount() {
		mGreenCount++;
	}

	public int getTextColor(Context context) {
		// Returns 0 when none of the player, banker or tie flags is set.
		if(player()) {
			return context.getResources().getColor(R.color.player);
		} else if(banker()) {
			return context.getResources().getColor(R.color.banker);
		} else if(tie()) {
			return context.getResources().getColor(R.color.tie);
		} else {
			return 0;
		}
	}

	@Override
	public String pearlText(Context context) {
		// Any result that is neither banker nor player, including one with no flags set, gets the
		// tie label.
		if(banker()) {
			return context.getString(R.string.banker_short);
		} else if(player()) {
			return context.getString(R.string.player_short);
		} else {
			return context.getString(R.string.tie_short);
		}
	}
}
