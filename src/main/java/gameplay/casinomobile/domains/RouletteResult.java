/*
 * Roulette round result built around the winning number in ball, with range, column and colour
 * tests taken from RouletteTypes lists. subType switches the trend view: with 1, red, blue and
 * green mean even, odd and zero, and pearlColor and pearlText follow the same odd, even and zero
 * split. Any other subType uses the colour lists, with zero as green.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.games.RouletteTypes;

import org.codehaus.jackson.annotate.JsonProperty;

public class RouletteResult extends GameResult {
	public String result;
	public String cards;
	public int shoe;
	public int round;
	public int table;
	public int ball;

	@JsonProperty("roundid") public long roundId;

	public RouletteResult() {
	}

	/**
	 * Parses the string as the ball number, so a non-numeric string throws NumberFormatException;
	 * the empty constructor leaves ball at 0 unless it is set afterwards.
	 */
	public RouletteResult(String s) {
		result = s;
		ball = Integer.parseInt(result);
	}

	@Override
	public void annouceResult() {
		SoundManager.appendWithStringID("sfx_num" + ball);

		// A ball found in neither colour list gets only the number sound.
		if (redBall())
			SoundManager.append(R.raw.sfx_red);
		else if (blackBall())
			SoundManager.append(R.raw.sfx_black);
	}

	/**
	 * The range checks are inclusive and overlap, so ball 18 satisfies both ball1_18 and
	 * ball13_24.
	 */
	public boolean ball13_24() {
		return ball >= 13 && ball <= 24;
	}

	public boolean ball19_36() {
		return ball >= 19 && ball <= 36;
	}

	public boolean ball1_12() {
		return ball >= 1 && ball <= 12;
	}

	public boolean ball1_18() {
		return ball >= 1 && ball <= 18;
	}

	public boolean ball25_36() {
		return ball >= 25 && ball <= 36;
	}

	public boolean blackBall() {
		return RouletteTypes.typeToList("A2").contains(ball);
	}

	@Override
    public boolean blue() {
        if (subType == 1)
            return odd();

        return blackBall();
    }

	public boolean column1() {
		return RouletteTypes.typeToList(RouletteTypes.COLUMN_1).contains(ball);
	}

	public boolean column2() {
		return RouletteTypes.typeToList(RouletteTypes.COLUMN_2).contains(ball);
	}

	public boolean column3() {
		return RouletteTypes.typeToList(RouletteTypes.COLUMN_3).contains(ball);
	}

	public boolean contains(String type) {
		return RouletteTypes.typeToList(type).contains(ball);
	}

	@Override
    public boolean equals(Trendable r) {
        if (r == null || !(r instanceof RouletteResult))
            return false;

        return (this.red() == r.red())
                && (this.blue() == r.blue())
                && (this.green() == r.green());
    }

    /**
     * Zero is excluded, so 0 is neither even nor odd; odd is defined as anything not zero and not
     * even.
     */
    public boolean even() {
		if (zero())
			return false;
		return ball % 2 == 0;
    }

    @Override
    public boolean green() {
        return zero();
    }

	private int mGreenCount;

	@Override
	public int greenCount() {
		return mGreenCount;
	}

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

	@Override
	public void increaseGreenCount() {
		mGreenCount++;
	}

	@Override
	public void init() {
		mGreenCount = 0;
	}

	public boolean odd() {
		return !(zero() || even());
	}

	@Override
	public int pearlColor() {
        // The innermost else is only reached when ball is 0, since a ball that is neither odd nor
        // even must be zero.
        if (subType == 1) {
            if (odd()) {
                return 0xff0071b9;
            } else {
                if (even()) {
                    return 0xffd60300;
                } else {
                    return 0xff007236;
                }
            }
        }

		// Outside subType 1 the black list is checked before the red one, and a ball in neither
		// gets the fallback colour.
		if (blackBall())
			return 0xff000000;
		if (redBall())
			return 0xffd5001e;
		return 0xff007237;
	}

	@Override
	public String pearlText(Context context) {
        // Same split as pearlColor, but zero shows the tie label here and the zero label in the
        // colour view.
        if (subType == 1) {
            if (odd()) {
                return context.getString(R.string.odd_short);
            } else {
                if (even()) {
                    return context.getString(R.string.even_short);
		} else {
			return context.getString(R.string.tie_short);
		}
	}
        }

		if (blackBall())
			return context.getString(R.string.black_short);
		if (redBall())
			return context.getString(R.string.red_short);
		return context.getString(R.string.zero_short);
    }

	@Override
	public boolean red() {
        if (subType == 1)
            return even();

        return redBall();
    }

	public boolean redBall() {
		return RouletteTypes.typeToList("A1").contains(ball);
    }

    @Override
    public long roundId() {
        return roundId;
    }

    public boolean zero() {
        return ball == 0;
    }
}
