package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

/**
 * value is never created here. It must be assigned before any method is called.
 */
public class RoundResults<T extends Trendable> {
	public int table;
	public ArrayList<T> value;

	public void add(T trend) {
		value.add(trend);
	}

	public void clear() {
		value.clear();
	}

	/**
	 * Replaces the item with the same round id as the given trend.
	 *
	 * @return The index of the replaced item, or -1 if none matched
	 */
	public int findAndReplace(T trend) {
		// Linear scan. Only the first item with a matching round id is replaced.
		for (int i = 0; i < value.size(); i++) {
			long a = trend.roundId();
			long b = value.get(i).roundId();

			if (a == b) {
				value.set(i, trend);
				return i;
			}
		}
		return -1;
	}

	public void head(T trend) {
		value.add(0, trend);
	}

	/**
	 * Both removals do nothing on an empty list.
	 */
	public void removeFirstItem() {
		if (value.size() > 0)
			value.remove(0);
	}

	public void removeLastItem() {
		if (value.size() > 0)
			value.remove(value.size() - 1);
	}
}
