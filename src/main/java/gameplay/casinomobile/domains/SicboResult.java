/*
 * Parses a three-dice Sic Bo roll from a digit string and derives its total and bet outcomes once,
 * in the string constructor. It exposes them through getters, a sound announcement and trend-board
 * hooks. The string constructor is the only code that sets the outcome flags. red, blue, green and
 * pearlText map those flags to board colours and labels, switching between big/small and odd/even
 * on the inherited subType.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class SicboResult extends GameResult {
	@JsonProperty("roundid") public long roundId;
	public String result;
	public String cards;
	/**
	 * Per-instance counter, reset by init and bumped by increaseGreenCount; it does not depend on
	 * the dice.
	 */
	private int mGreenCount;

	public void annouceResult() {
		// A triple plays one sound keyed by the repeated face, e.g. roll "444" gives
		// "sfx_triple4". Any other roll plays each die's point sound in order, then the big or
		// small sound.
		if(triple) {
			SoundManager.appendWithStringID("sfx_triple" + tripleDice);
		} else {
			SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(0)));
			SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(1)));
			SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(2)));
			if(big) {
				SoundManager.append(R.raw.sfx_big);
			} else {
				SoundManager.append(R.raw.sfx_small);
			}
		}
	}

	public int round;
	public int total = 0;
	public int shoe;
	public int table;
	/**
	 * The no-arg constructor leaves these flags false and dices null; only the string constructor
	 * fills them.
	 */
	private Boolean odd = false;
	private Boolean even = false;
	private Boolean big = false;
	private Boolean small = false;
	private Boolean doubles = false;
	private Boolean triple = false;
	private int doubleDice = 0;
	private int tripleDice = 0;
	public ArrayList<Integer> dices;

	public SicboResult() {
	}
	
	public SicboResult(String result) {
		//result example: dices 1,2,3 is string "123"
		this.result = result;
		dices = new ArrayList<Integer>();
		total = 0;
		int dice = 0;
		// Each character must be one decimal digit or parseInt throws NumberFormatException, and
		// at least three are needed because later lines read indices 0 to 2.
		for(int i = 0; i < this.result.length(); i++) {
			dice = Integer.parseInt("" + this.result.charAt(i));
			dices.add(dice);
			total += dice;
		}

		triple = dices.get(0) == dices.get(1) && dices.get(1) == dices.get(2);

		// doubles is computed only for non-triples, so a triple reports doubles false and
		// doubleDice 0.
		if(triple) {
			tripleDice = dices.get(0);
		} else {
			doubles = dices.get(0) == dices.get(1) || dices.get(1) == dices.get(2) || dices.get(0) == dices.get(2);
		}

		if(doubles) {
			// Picks the repeated face: "225" and "525" both take die 0 (2 and 5), while "155"
			// falls to the second branch and takes die 1, giving 5.
			if (dices.get(0) == dices.get(1) || (dices.get(0) == dices.get(2))) {
				doubleDice = dices.get(0);
			} else if (dices.get(1) == dices.get(2)) {
				doubleDice = dices.get(1);
			}
		}

		// A triple is neither big nor small; otherwise a total above 10 is big and the rest are
		// small, e.g. "456" totals 15, so it is big and odd.
		big = !triple && total > 10;
		small = !triple && total < 11;

		// A triple sets neither odd nor even, which makes pearlText fall through to its tie label
		// on the odd/even board.
		if(!triple) {
			if(total % 2 == 0) {
				even = true;
			} else {
				odd = true;
			}
		}
	}
	
	public Boolean odd() {
		return odd;
	}
	
	public Boolean even() {
		return even;
	}
	
	public Boolean big() {
		return big;
	}
	
	public Boolean small() {
		return small;
	}
	
	public Boolean doubles() {
		return doubles;
	}
	
	public Boolean triple() {
		return triple;
	}
	
	public int doubleDice() {
		return doubleDice;
	}
	
	public int tripleDice() {
		return tripleDice;
	}
	
	public int getDice(int index) {
		return dices.get(index);
	}

	@Override
	public long roundId() {
		return roundId;
	}

	@Override
	public boolean red() {
		// subType 1 selects the odd/even board with even as red; any other value uses big/small
		// with big as red.
		if(subType == 1) {
			return even();
		} else {
			return big();
		}
	}

	@Override
	public boolean blue() {
		if(subType == 1) {
			return odd();
		} else {
			return small();
		}
	}

	@Override
	public boolean green() {
		return triple();
	}

	public boolean equals(Trendable result) {
		// Overloads rather than overrides Object.equals and compares only the colour triple, so
		// "123" and "114" (both total 6, small, even) count as equal.
		return result != null && result instanceof SicboResult && this.red() == result.red() && this.blue() == result.blue() && this.green() == result.green();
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
		// On either board a triple reaches the last branch, because its big, small, odd and even
		// are all false.
		if(subType == 1) {
			if (odd()) {
				return context.getString(R.string.odd_short);
			} else if (even()) {
				return context.getString(R.string.even_short);
			} else {
				return context.getString(R.string.tie_short);
			}
		} else {
			if (big()) {
				return context.getString(R.string.big_short);
			} else if (small()) {
				return context.getString(R.string.small_short);
			}else {
				return context.getString(R.string.triple_short);
			}
		}
	}
}
