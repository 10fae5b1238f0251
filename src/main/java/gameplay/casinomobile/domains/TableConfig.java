/*
 * Plain holder for a table's display and configuration fields, filled by one of three constructors
 * that differ only in how many optional flags they take.
 */
package gameplay.casinomobile.domains;

public class TableConfig {
	public int id;
	public String gameDisplayID;
	public int gameTitle;
	public int gameIcon;
	public int status;
	public int studio;
	public String gameName;
	public Boolean turbo;
	public String gameType;
	public Boolean isqueeze;
	public Boolean isLuckyBaccarat;
	
	/**
	 * Defaults gameType to an empty string and both isqueeze and isLuckyBaccarat to false.
	 */
	public TableConfig (int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo) {
		this.id = id;
		this.gameTitle = gameTitle;
		this.gameIcon = gameIcon;
		this.gameDisplayID = gameDisplayID;
		this.status = status;
		this.studio = studio;
		this.gameName = gameName;
		this.turbo = turbo;
		this.gameType = "";
		this.isqueeze = false;		
		this.isLuckyBaccarat = false;
	}
	
	/**
	 * Takes gameType and isqueeze from the caller; isLuckyBaccarat still defaults to false.
	 */
	public TableConfig (int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo, String gameType, Boolean isqueeze) {
		this.id = id;
		this.gameTitle = gameTitle;
		this.gameIcon = gameIcon;
		this.gameDisplayID = gameDisplayID;
		this.status = status;
		this.studio = studio;
		this.gameName = gameName;
		this.turbo = turbo;
		this.gameType = gameType;
		this.isqueeze = isqueeze;
		this.isLuckyBaccarat = false;
	}

	/**
	 * Sets every field from its arguments; the Boolean fields keep whatever is passed, including
	 * null.
	 */
	public TableConfig (int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo, String gameType, Boolean isqueeze, Boolean isLuckyBaccarat) {
		this.id = id;
		this.gameTitle = gameTitle;
		this.gameIcon = gameIcon;
		this.gameDisplayID = gameDisplayID;
		this.status = status;
		this.studio = studio;
		this.gameName = gameName;
		this.turbo = turbo;
		this.gameType = gameType;
		this.isqueeze = isqueeze;
		this.isLuckyBaccarat = isLuckyBaccarat;
	}
}
