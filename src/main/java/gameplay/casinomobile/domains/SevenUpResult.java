/*
 * Seven-up round result whose result string holds '0'/'1' flags; banker, player and tie each have
 * two flag indexes, and indexes 6 to 10 together mark a super 7. The flags set the trend colours
 * and pearl label, and cards, split at "#", gives the group whose point is announced.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.messages.History;

import org.codehaus.jackson.annotate.JsonProperty;

public class SevenUpResult extends GameResult {
	public static int PLAYER_7 = 1;
	public static int BANKER_7 = 0;
	public static int TIE_7 = 2;
	public static int BANKER_OTHER = 3;
	public static int PLAYER_OTHER = 4;
	public static int TIE_OTHER = 5;
	public static int TWO_7 = 6;
	public static int THREE_7 = 7;
	public static int FOUR_7 = 8;
	public static int FIVE_7 = 9;
	public static int SIX_7 = 10;

	public String result;
	public String cards;
	public int shoe;
	public int round;
	public int table;

	@JsonProperty("roundid") public long roundId;

	public SevenUpResult() {
	}

	public SevenUpResult(String s) {
		result = s;
	}

	@Override
	public void annouceResult() {
		int point = 0;

		String[] arr = cards.split("#");

		String cardString;
		// A player win scores the first group, while banker wins and ties score the second.
		if (isPlayer()) {
			cardString = arr[0];
		} else {
			cardString = arr[1];
		}

		String[] cards = History.parseCards(cardString);

		// Values below 10 are added and wrapped at 10, and values of 10 or more are skipped;
		// values 7 and 8 give 7, then 15 wrapped to 5.
		for (String card : cards) {
			Card c = new Card(card);
			if (c.getValue() < 10) {
				point = point + c.getValue();
				if (point >= 10) {
					point = point - 10;
				}
			}
		}

		if (isBanker()) {
			SoundManager.append(R.raw.sfx_banker_wins_on);
			SoundManager.appendWithStringID("sfx_point" + point);
		} else if (isPlayer()) {
			SoundManager.append(R.raw.sfx_player_wins_on);
			SoundManager.appendWithStringID("sfx_point" + point);
		} else {
			if (point == 0)
				SoundManager.append(R.raw.sfx_tie_on_baccarat);
			else {
				SoundManager.append(R.raw.sfx_tie_on);
				SoundManager.appendWithStringID("sfx_point" + point);
			}
		}

		// The super 7 sound is queued after the outcome sounds, so both are queued when an outcome
		// flag and a super 7 flag are set.
		if (isSuper7()) {
			SoundManager.append(R.raw.sfx_super7);
		}
	}

	@Override
	public boolean is(int index) {
		return result.charAt(index) == '1';
	}

	public boolean isBanker() {
		return is(BANKER_7) || is(BANKER_OTHER);
	}

	public boolean isPlayer() {
		return is(PLAYER_7) || is(PLAYER_OTHER);
	}

	public boolean isSuper7() {
		return is(TWO_7) || is(THREE_7) || is(FOUR_7) || is(FIVE_7) || is(SIX_7);
	}

	public boolean isTie() {
		return is(TIE_7) || is(TIE_OTHER);
	}

	@Override
    public boolean equals(Trendable r) {
        if (r == null || !(r instanceof SevenUpResult))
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
        return false;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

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
        // Unlike the lucky baccarat result, the label never shows the point; anything neither
        // banker nor player shows the tie label.
        if(isBanker())
            return context.getString(R.string.banker_short);
        if (isPlayer())
            return context.getString(R.string.player_short);
        return context.getString(R.string.tie_short);
    }

    @Override
    public boolean red() {
        return isBanker();
    }

	@Override
    public long roundId() {
        return roundId;
    }

    @Override
    public boolean blue() {
        return isPlayer();
    }
}
