/*
 * Parses a card code, suit first and rank second, and maps the rank to a number: ace 1, jack 11,
 * queen 12, king 13, 't' to 10, and digits as themselves.
 */
package gameplay.casinomobile.domains;

public class Card {

	public String code;
	public String suit;
	public String rank;

	public Card(String cardStr) {
		this.code = cardStr.toLowerCase();
		this.suit = String.valueOf(this.code.charAt(0));
		this.rank = String.valueOf(this.code.charAt(1));

		if (this.rank.equals("t"))
			this.rank = "10";
	}

	public int getValue() {
		if (this.rank.equals("a"))
			return 1;
		if (this.rank.equals("j"))
			return 11;
		if (this.rank.equals("q"))
			return 12;
		if (this.rank.equals("k"))
			return 13;
		return Integer.valueOf(this.rank);
	}
}
