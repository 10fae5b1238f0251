/*
 * Lucky baccarat round result, where result is a string of '0'/'1' flags indexed by the static
 * constants and cards holds two card groups separated by "#". The flags drive the trend view
 * (banker red, player blue, tie green, pairs as upper and lower marks). They also pick which card
 * group is scored for the spoken announcement and the early pearl text.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class LuckyBaccaratResult extends GameResult {
	public static int BANKER = 0;
	public static int PLAYER = 1;
	public static int TIE = 2;
	public static int BANKER_BLACK = 3;
	public static int BANKER_RED = 4;
	public static int PLAYER_BLACK = 5;
	public static int PLAYER_RED = 6;
	public static int LUCKY6 = 7;
	public static int BANKER_PAIR = 8;
	public static int PLAYER_PAIR = 9;

	public static int BANKER_123 = 10;
	public static int BANKER_456 = 11;
	public static int BANKER_789 = 12;

	public static int PLAYER_123 = 13;
	public static int PLAYER_456 = 14;
	public static int PLAYER_789 = 15;

	public static int TIE_123 = 16;
	public static int TIE_456 = 17;
	public static int TIE_789 = 18;

	public String result;
	public String cards;
	public int shoe;
	public int round;
	public int table;

	@JsonProperty("roundid") public long roundId;

	public LuckyBaccaratResult() {
	}

	public LuckyBaccaratResult(String s) {
		result = s;
	}

	/**
	 * Sums card values below 10 modulo 10 and skips values of 10 or more; values 9, 12 and 4 give
	 * 9, then 9 again, then 13 wrapped to 3.
	 */
	private int getCardPoint(String[] cards) {
		int point = 0;
		for (String card : cards) {
			Card c = new Card(card);
			if (c.getValue() < 10) {
				point = point + c.getValue();
				if (point >= 10) {
					point = point - 10;
				}
			}
		}
		return point;
	}

	@Override
	public void annouceResult() {
		int point = 0;

		// The first group is scored when the player wins; banker wins and ties both score the
		// second group.
		String[] arr = cards.split("#");

		String cardString;
		if (isPlayer()) {
			cardString = arr[0];
		} else {
			cardString = arr[1];
		}

		point = getCardPoint(History.parseCards(cardString));

		if (isBanker()) {
			SoundManager.append(R.raw.sfx_banker_wins_on);
			SoundManager.appendWithStringID("sfx_point" + point);
		} else if (isPlayer()) {
			SoundManager.append(R.raw.sfx_player_wins_on);
			SoundManager.appendWithStringID("sfx_point" + point);
		} else {
			// On a tie, point 0 gets its own sound with no point clip; otherwise the tie sound is
			// followed by the point clip.
			if (point == 0)
				SoundManager.append(R.raw.sfx_tie_on_baccarat);
			else {
				SoundManager.append(R.raw.sfx_tie_on);
				SoundManager.appendWithStringID("sfx_point" + point);
			}
		}
	}

	@Override
	public boolean is(int index) {
		// Indexes past the end of result count as not set instead of throwing.
		if (index >= result.length())
			return false;
		return result.charAt(index) == '1';
	}

	public boolean isBanker() {
		return is(BANKER);
	}

	public boolean isPlayer() {
		return is(PLAYER);
	}

	public boolean isTie() {
		return is(TIE);
	}

	public boolean isBankerPair() {
		return is(BANKER_PAIR);
	}

	public boolean isPlayerPair() {
		return is(PLAYER_PAIR);
    }

    @Override
    public boolean blue() {
        return isPlayer();
    }

	@Override
    public boolean equals(Trendable r) {
        if (r == null || !(r instanceof LuckyBaccaratResult))
            return false;

        return (this.red() == r.red())
                && (this.blue() == r.blue())
                && (this.green() == r.green());
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public boolean hasLower() {
        return isPlayerPair();
    }

    @Override
    public boolean hasUpper() {
        return isBankerPair();
    }

	/**
	 * Counter that init resets and increaseGreenCount raises; greenCount is its only reader here.
	 */
	private int mGreenCount;

	@Override
	public int greenCount() {
		return mGreenCount;
	}

	@Override
	public void increaseGreenCount() {
		mGreenCount++;
	}

	@Override
	public void init() {
		mGreenCount = 0;
	}

	@Override
	public String pearlText(Context context) {
		// Rounds up to 40 show the scored point as text; later rounds show the short banker,
		// player or tie label.
		if (round <= 40) {
			int point = 0;

			String[] arr = cards.split("#");

			String cardString;
			if (isPlayer()) {
				cardString = arr[0];
			} else {
				cardString = arr[1];
			}
			point = getCardPoint(History.parseCards(cardString));
			return point + "";
		} else {
			if (isBanker())
				return context.getString(R.string.banker_short);
			else if (isPlayer())
				return context.getString(R.string.player_short);
			else
				return context.getString(R.string.tie_short);
		}
	}

	@Override
	public boolean red() {
		return isBanker();
    }

    @Override
    public long roundId() {
        return roundId;
    }
}
