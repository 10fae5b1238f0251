/*
 * Bet limit set parsed from a JSON object, made of an id, a minimum and maximum, and the chip
 * values.
 */
package gameplay.casinomobile.domains;

import java.io.Serializable;
import java.util.Arrays;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class Limit implements Serializable {
	public long id;
	public double min;
	public double max;
	public double[] chips;

	/**
	 * The node must hold an array under "chips"; each element is read with asDouble, so a
	 * two-element array gives chips of length 2 in the same order.
	 */
	public static Limit from(ObjectNode node) {
		Limit limit = new Limit();
		limit.id = node.get("id").asLong();
		limit.min = node.get("min").asDouble();
		limit.max = node.get("max").asDouble();

		ArrayNode chips = (ArrayNode) node.get("chips");

		limit.chips = new double[chips.size()];

		for (int i = 0; i < limit.chips.length; i++) {
			limit.chips[i] = chips.get(i).asDouble();
		}

		return limit;
	}

	@Override
	public String toString() {
		return "Limit{" +
				"id=" + id +
				", min=" + min +
				", max=" + max +
				", chips=" + Arrays.toString(chips) +
				'}';
	}
}
