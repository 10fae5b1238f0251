/*
 * Holds a Super Hi-Lo outcome as a string of '1'/'0' flags, one position per bet outcome named by
 * the index constants. Every outcome is read by character position through is. The flags feed a
 * sound announcement, trend-board colours chosen by the inherited subType, and short pearl labels.
 * The string is stored as given, with no parsing in the constructor.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SuperHiloResult extends GameResult {
	
	public static int SMALL = 1;
	public static int BIG = 0;
	public static int ODD = 2;
	public static int EVEN = 3;
	public static int TIE = 4;
	public static int BIG_ODD = 5;
	public static int BIG_EVEN = 6;
	public static int SMALL_ODD = 7;
	public static int SMALL_EVEN = 8;

	
	public void annouceResult() {
		// Checks hi, then lo, then tie, and plays at most one sound; if none of indices 0, 1 or 4
		// is set, no sound is appended.
		if(isBig()) {
			SoundManager.append(R.raw.sfx_hi);
		} else if(isSmall()) {
			SoundManager.append(R.raw.sfx_lo);
		} else if(isTie()) {
			SoundManager.append(R.raw.sfx_hilo_7);
		}
	}
	
	public String result;
	@JsonProperty("roundid")
	public long roundId;
	public int round;
	public int shoe;
	public int table;
	public String cards;
	
	public SuperHiloResult() {}
	
	public SuperHiloResult(String result) {
		this.result = result;
	}
	
	public boolean isBig() {
		return is(BIG);
	}
	
	public boolean isSmall() {
		return is(SMALL);
	}

    public boolean isOdd() {
		return is(ODD);
	}
	
	public boolean isEven() {
		return is(EVEN);
	}

	public boolean isTie() {
		return is(TIE);
	}
	
	@Override
	public boolean is(int index) {
		// A flag counts as set only when its character is exactly '1', e.g. "10100" sets BIG and
		// ODD. result must be longer than index, or charAt throws.
		return result.charAt(index) == '1';
	}

	@Override
	public long roundId() {
		return roundId;
	}

	@Override
	public boolean red() {
		// subType 1 shows even as red and odd as blue; any other subType shows small as red and
		// big as blue.
		if(subType == 1) {
			return isEven();
		} else {
			return isSmall();
		}
	}

	@Override
	public boolean blue() {
		if(subType == 1) {
			return isOdd();
		} else {
			return isBig();
		}
	}

	@Override
	public boolean green() {
		return isTie();
	}

	public boolean equals(Trendable result) {
		// Equality over the three colour flags only, reached through this Trendable overload.
		return result != null && result instanceof SuperHiloResult && this.red() == result.red() && this.blue() == result.blue() && this.green() == result.green();
	}

	@Override
	public boolean hasLower() {
		return false;
	}

	@Override
	public boolean hasUpper() {
		return false;
	}
	
	/**
	 * Counter owned by this instance, reset by init and incremented by increaseGreenCount.
	 */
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

	@Override
	public String pearlText(Context context) {
		// Labels fall back to the tie text whenever neither flag of the active board is set.
		if(subType == 1) {
			if (isOdd()) {
				return context.getString(R.string.odd_short);
			} else if (isEven()) {
				return context.getString(R.string.even_short);
			} else {
				return context.getString(R.string.tie_short);
			}
		} else {
			if (isBig()) {
				return context.getString(R.string.super_hilo_hi_short);
			} else if (isSmall()) {
				return context.getString(R.string.super_hilo_lo_short);
			}else {
				return context.getString(R.string.super_hilo_tie);
			}
		}
	}
	
}
