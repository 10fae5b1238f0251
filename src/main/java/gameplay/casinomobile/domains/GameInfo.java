/*
 * Tracks the current round of one table: its ids, shoe and round indices, a status code, a tick
 * value and per-bet-type limits. initWith overwrites these from a server message's content, and
 * reset returns them to defaults. The BetTypes object passed to the constructor translates between
 * bet type strings, codes and names for codeToName, typeToName and getLimits. videoUri picks a
 * stream address from Configuration by tableId, so it reflects whichever table was last set.
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.Configuration;

public class GameInfo {
	/**
	 * Values stored in status; initWith falls back to FINISH when the message carries no status.
	 */
	public static int START_BET = 1;
	public static int STOP_BET = 2;
	public static int FINISH = 3;
	
	private BetTypes betTypes;
	public int gameID = 0;
	public int tableId = 0;
	public long roundId = 0;
	public int shoeIndex = 0;
	public int roundIndex = 0;
	public int status = 0;
	public int tick = 15;
	public BetTypeLimit[] betTypeLimits;

	public GameInfo(BetTypes betTypes, int tableId, int gameID) {
		this.betTypes = betTypes;
		this.tableId = tableId;
		this.gameID = gameID;
	}

	public Integer codeToName(int code) {
		return betTypes.codeToName(code);
	}

	/**
	 * Returns the first limit whose code equals betTypes.typeToCode(type), or null when no limits
	 * have been assigned yet or none match.
	 */
	public BetTypeLimit getLimits(String type) {
		if (betTypeLimits == null)
			return null;

		int code = betTypes.typeToCode(type);

		for (BetTypeLimit betTypeLimit : betTypeLimits) {
			if (betTypeLimit.code == code)
				return betTypeLimit;
		}

		return null;
	}

	/**
	 * The "table" and "shoe" fields are read without a has() check, while roundid, round and
	 * status are optional and default to 0, 0 and FINISH.
	 */
	public void initWith(Message message) {
		tableId = message.content.get("table").asInt();
		shoeIndex = message.content.get("shoe").asInt();

		if (message.content.has("roundid"))
			roundId = message.content.get("roundid").asLong();
		else
			roundId = 0;

		if (message.content.has("round"))
			roundIndex = message.content.get("round").asInt();
		else
			roundIndex = 0;

		if (message.content.has("status"))
			status = message.content.get("status").asInt();
		else
			status = FINISH;
	}

	/**
	 * Leaves gameID and betTypes untouched; status goes to 0, which is none of START_BET, STOP_BET
	 * or FINISH, unlike the FINISH default in initWith.
	 */
	public void reset() {
		tableId = 0;
		roundId = 0;
		shoeIndex = 0;
		roundIndex = 0;
		status = 0;
		tick = 15;
		betTypeLimits = null;
	}

	public Integer typeToName(String type) {
		return betTypes.typeToName(type);
	}

	/**
	 * Several table ids share one video constant, for example 2 and 32 both give TABLE_32_VIDEO;
	 * any unlisted id, including 0 after reset, yields null.
	 */
	public String videoUri() {
		switch (tableId) {
		case 1:
		case 31:
			return Configuration.TABLE_1_VIDEO;
		case 2:
		case 32:
			return Configuration.TABLE_32_VIDEO;
		case 3:
		case 33:
			return Configuration.TABLE_3_VIDEO;
		case 4:
			return Configuration.TABLE_4_VIDEO;
		case 5:
			return Configuration.TABLE_5_VIDEO;
		case 6:
		case 36:
			return Configuration.TABLE_6_VIDEO;
		case 10:
			return Configuration.TABLE_10_VIDEO;
		case 13:
		case 113:
			return Configuration.TABLE_13_VIDEO;
		case 14:
			return Configuration.TABLE_14_VIDEO;
		case 17:
			return Configuration.TABLE_15_VIDEO;
		case 25:
		case 16:
		case 46:
			return Configuration.TABLE_25_VIDEO;
		case 51:
		case 81:
			return Configuration.TABLE_51_VIDEO;
		case 52:
		case 82:
			return Configuration.TABLE_52_VIDEO;
		case 53:
		case 503:
			return Configuration.TABLE_53_VIDEO;
		case 54:
			return Configuration.TABLE_54_VIDEO;
		case 59:
		case 65:
			return Configuration.TABLE_59_VIDEO;
		case 613:
			return Configuration.TABLE_63_VIDEO;
		case 61:
		case 91:
			return Configuration.TABLE_61_VIDEO;
		case 68:
		case 72:
			return Configuration.TABLE_68_VIDEO;
		case 223:
			return Configuration.TABLE_7_VIDEO;
		case 18:
			return Configuration.TABLE_2_VIDEO;
		case 301:
		case 331:
			return Configuration.TABLE_301_VIDEO;
		case 302:
		case 332:
			return Configuration.TABLE_302_VIDEO;
		case 304:
			return Configuration.TABLE_304_VIDEO;
		case 305:
			return Configuration.TABLE_305_VIDEO;
		case 306:
		case 336:
			return Configuration.TABLE_306_VIDEO;
		case 308:
		case 312:
			return Configuration.TABLE_308_VIDEO;
		case 310:
			return Configuration.TABLE_310_VIDEO;
		case 311:
		case 341:
			return Configuration.TABLE_311_VIDEO;
		case 313:
		case 343:
			return Configuration.TABLE_313_VIDEO;
		case 316:
		case 346:
			return Configuration.TABLE_316_VIDEO;
		case 317:
			return Configuration.TABLE_317_VIDEO;
		case 318:
			return Configuration.TABLE_318_VIDEO;
		case 323:
			return Configuration.TABLE_323_VIDEO;
		}
		return null;
	}
}
