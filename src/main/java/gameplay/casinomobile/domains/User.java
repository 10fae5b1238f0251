/*
 * Holds the logged-in player's session state: identity, balance, display flags and per-table
 * choices such as limits, last bet actions, chips and recent tables. One of the initWith overloads
 * fills the identity fields from a login source, marks the user logged in, sets the balance to
 * zero and resets the per-table caches. The query-time and submit helpers read maps that initWith
 * creates, so an initWith overload must run before them. The per-table maps are created on first
 * store and set to null again by initWith, so their lookups return null until something is stored.
 * Host tables and host schedules are replaced as a whole from arrays, or set to null.
 */
package gameplay.casinomobile.domains;

import android.text.TextUtils;
import android.util.SparseArray;

import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.data.model.LoginV2Response;
import gameplay.casinomobile.data.remote.UserWrapper;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class User {

    public long id;
    public String username;
    public String password;
    public String nickname;
    public String customNickname;
    public int avatarId;
    public String riskId;
    public String token;
    public BigDecimal balance;
    public String currency;
    public boolean inTable = false;
    public boolean loggedIn = false;
    public GameInfo currentGame;
    public String appKey = "";
    public int oddsType = -1;
    /**
     * Keyed by TableLimit.table; null until storeTableLimits runs, and set back to null by each
     * initWith.
     */
    private SparseArray<TableLimit> tableLimits;
    /**
     * Maps a player table id to the limit id chosen there; findSelectedLimit resolves it against
     * tableLimits.
     */
    private SparseArray<Long> selectedLimitIDs;
    /**
     * Last bet action for each player table id; null after initWith, an empty map after
     * clearPreviousAction.
     */
    private SparseArray<ActionsManager.BetAction> previousActions;
    public boolean showVideo = true;
    public boolean showNoVideoTip = true;
    public boolean switchToLeft = false;
    public boolean savePassword = false;
    public TableInfo[] tableInfos;

    /**
     * Holds at most three table ids, oldest first; storePreviousTable trims it.
     */
    private ArrayList<Integer> previousTables;
    /**
     * Key to a time in milliseconds, compared against the clock by isValidQueryInterval; absent
     * keys read as 0.
     */
    protected Hashtable<String, Long> queryTime;
    /**
     * Holds the time last stored by setSubmitInterval for each key, which isAllowSubmitInterval
     * treats as the last submit time.
     */
    protected Hashtable<String, Long> queryInterval;
    /**
     * Keyed by the table id that Configuration.getPlayerTableId derives; the value is the player
     * table id that was passed in.
     */
    private SparseArray<Integer> selectedTableIDs;
    public EventLimitSelected pendingEnterTableLimit;
    public int lastEnterTableID = 0;
    public boolean manualSqueeze = true;

    /**
     * Chip value chosen for each id; recreated empty by each initWith.
     */
    protected Hashtable<Long, Double> selectedChips;
    public long memberId;
    public SparseArray<HostTable> hostTables;
    public SparseArray<HostSchedule> hostSchedule;
    public int selectedLobbyTab = 0;

    /**
     * Needs a non-null balance, which every initWith sets.
     */
    public void addBalance(BigDecimal value) {
        balance = balance.add(value);
    }

    /**
     * Leaves an empty map rather than null, so later lookups return null for each table until
     * storePreviousAction runs.
     */
    public void clearPreviousAction() {
        previousActions = new SparseArray<ActionsManager.BetAction>();
    }

    /**
     * Reads each identity field from the message's content nodes. Unlike the login-response
     * overloads, it also resets selectedLobbyTab and leaves memberId, appKey and oddsType
     * unchanged.
     */
    public void initWith(Message message){
        this.id = message.content.get("id").asLong();
        this.username = message.content.get("name").asText();
        this.nickname = message.content.get("nickname").asText();
        this.customNickname = message.content.get("customNickname").asText();
        this.avatarId = message.content.get("avatarId").asInt();
        this.riskId = message.content.get("riskId").asText();
        this.currency = message.content.get("currency").asText();
        this.loggedIn = true;
        this.tableLimits = null;
        this.selectedLimitIDs = null;
        this.previousActions = null;
        this.balance = BigDecimal.ZERO;
        this.tableInfos = null;
        this.previousTables = new ArrayList<Integer>();
        this.queryTime = new Hashtable<String, Long>();
        this.queryInterval = new Hashtable<String, Long>();
        this.selectedTableIDs = null;
        this.pendingEnterTableLimit = null;
        this.lastEnterTableID = 0;
        this.selectedChips = new Hashtable<Long, Double>();
        this.selectedLobbyTab = 0;
    }

    public void initWith(UserWrapper.ResponseData loginData) {
         // id and memberId both take the member id, and the three name fields all take the member
         // code.
         this.id  = loginData.getMemberId();
        this.memberId =loginData.getMemberId();
        this.username =loginData.getMemberCode();
        this.nickname =loginData.getMemberCode();
        this.customNickname =loginData.getMemberCode();
        this.riskId =loginData.getRiskId();
        this.currency = loginData.getCurrencyCode();
        this.appKey = loginData.getAppKey();
        this.oddsType = loginData.getOddsType();
        this.loggedIn = true;
        // A missing or unparsable balance or currency label is printed and swallowed, so the
        // balance stays zero and the remaining fields still get reset.
        this.balance = BigDecimal.ZERO;
        try {
            // The balance text goes through a double first, so "12.5" becomes 12.5; initCurrency
            // runs only if this parse succeeds.
            this.balance=BigDecimal.valueOf( Double.parseDouble(loginData.getBalance().getBalance()));
            Configuration.initCurrency(loginData.getBalance().getCurrencyLabel());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        this.tableLimits = null;
        this.selectedLimitIDs = null;
        this.previousActions = null;
        this.tableInfos = null;
        this.previousTables = new ArrayList<Integer>();
        this.queryTime = new Hashtable<String, Long>();
        this.queryInterval = new Hashtable<String, Long>();
        this.selectedTableIDs = null;
        this.pendingEnterTableLimit = null;
        this.lastEnterTableID = 0;
        this.selectedChips = new Hashtable<Long, Double>();

    }

    public void initWith(UserWrapper response) {
        // Unwraps the response and applies the overload above, so both paths leave the same state.
        this.initWith(response.getResponseData());
    }

    public void initWith(LoginV2Response loginData)
    {
        // The member id arrives as text; a non-numeric value throws NumberFormatException here,
        // before any field has changed.
        this.id  = Long.parseLong(loginData.getMemberId());
        this.memberId =Long.parseLong(loginData.getMemberId());
        this.username =loginData.getMemberCode();
        this.nickname =loginData.getMemberCode();
        this.customNickname =loginData.getMemberCode();
        this.riskId =loginData.getRiskId();
        this.currency = loginData.getCurrencyCode();
        this.loggedIn = true;
        // Inside this try only initCurrency can fail, and it uses the currency code rather than a
        // separate label; the balance is always zero on this path.
        try {
            this.balance=BigDecimal.ZERO;
            Configuration.initCurrency(loginData.getCurrencyCode());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        this.tableLimits = null;
        this.selectedLimitIDs = null;
        this.previousActions = null;
        this.balance = BigDecimal.ZERO;
        this.tableInfos = null;
        this.previousTables = new ArrayList<Integer>();
        this.queryTime = new Hashtable<String, Long>();
        this.queryInterval = new Hashtable<String, Long>();
        this.selectedTableIDs = null;
        this.pendingEnterTableLimit = null;
        this.lastEnterTableID = 0;
        this.selectedChips = new Hashtable<Long, Double>();

    }
    /**
     * A key with no entry counts as last submitted at 0, so any interval below the current clock
     * is allowed. Example: last 10000, interval 3000 allows only once the clock passes 13000.
     */
    public boolean isAllowSubmitInterval(String key, Long interval) {
        Long lastSubmit = (queryInterval.containsKey(key)) ? queryInterval.get(key) : 0L;
        return (System.currentTimeMillis() > (lastSubmit + interval));
    }

    /**
     * Same test as isAllowSubmitInterval but against queryTime, with 0 used for keys that were
     * never set.
     */
    public boolean isValidQueryInterval(String key, Long interval) {
        Long queryTime = getQueryTime(key);
        return (System.currentTimeMillis() > (queryTime + interval));
    }

    /**
     * Creates the map on first use and replaces any earlier entry for the table with a new
     * HostTable.
     */
    public void liveHostJoin (int tableId, String name) {
        if (this.hostTables == null) {
            this.hostTables = new SparseArray<HostTable>();
        }

        HostTable hostTable = new HostTable();
        hostTable.table = tableId;
        hostTable.host = name;
        this.hostTables.put(tableId, hostTable);

    }

    /**
     * Returns true only when the table is known, the names differ, and they are not both empty.
     * Example: host null and name "" counts as both empty, so nothing changes and it returns
     * false.
     */
    public boolean updateLiveHost (int tableId, String name) {
        if (this.hostTables != null) {
            HostTable updatingTable = this.hostTables.get(tableId);
            if (updatingTable != null && (!(TextUtils.isEmpty(updatingTable.host) && TextUtils.isEmpty(name)) && !TextUtils.equals(updatingTable.host, name))) {
                updatingTable.host = name;
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps the table's entry but clears its host name, so updateLiveHost can set a name on it
     * again later.
     */
    public void liveHostLeave (int tableId) {
        if (this.hostTables != null) {
            HostTable updatingTable = this.hostTables.get(tableId);
            if (updatingTable != null) {
                updatingTable.host = null;
            }
        }
    }

    /**
     * A null array removes the map entirely; otherwise the existing map is emptied and reused. If
     * two entries share a table, the later one wins.
     */
    public void setHostTable(HostTable[] hosts) {
        if (hosts == null) {
            this.hostTables = null;
        }

        else {
            if (this.hostTables == null) {
                this.hostTables = new SparseArray<HostTable>();
            }

            else {
                this.hostTables.clear();
            }

            for (HostTable host : hosts) {
                this.hostTables.put(host.table, host);
            }
        }
    }
    /**
     * Same replace-or-null rule as setHostTable, keyed by each schedule's table.
     */
    public void setHostSchedule (HostSchedule[] schedules) {
        if (schedules == null) {
            this.hostSchedule = null;
        }

        else {
            if (this.hostSchedule == null) {
                this.hostSchedule = new SparseArray<HostSchedule>();
            }
            else {
                this.hostSchedule.clear();
            }

            for (HostSchedule schedule : schedules) {
                this.hostSchedule.put(schedule.table, schedule);
            }
        }
    }
    /**
     * Returns 0 for a key that was never set, so such a query is always due.
     */
    public long getQueryTime(String key) {
        return (queryTime.containsKey(key)) ? queryTime.get(key) : 0;
    }

    /**
     * Returns null at the first missing piece: no maps, no limits for the table, or no selected
     * id. -1 stands in for a missing selection.
     */
    public Limit findSelectedLimit(int playerTableId) {
        if (tableLimits == null || selectedLimitIDs == null) {
            return null;
        }

        TableLimit tableLimit = findTableLimit(playerTableId);
        if (tableLimit == null) {
            return null;
        }

        long selectedId = selectedLimitIDs.get(playerTableId, -1L);
        if (selectedId == -1) {
            return null;
        }

        return tableLimit.find(selectedId);
    }

    public ActionsManager.BetAction findPreviousAction(int tableId) {
        if (previousActions == null) {
            return null;
        }
        return previousActions.get(tableId);
    }

    /**
     * Returns null both when nothing has been stored yet and when this id has no entry.
     */
    public Double findSelectedChip(long id) {
        if (selectedChips == null) {
            return null;
        }
        if (selectedChips.containsKey(id)) {
            return selectedChips.get(id);
        }
        return null;
    }

    public TableLimit findTableLimit(int playerTableId) {
        if (tableLimits == null) {
            return null;
        }
        return tableLimits.get(playerTableId);
    }

    /**
     * A custom nickname that is non-empty wins; otherwise the plain nickname is returned, even if
     * it is null.
     */
    public String getNickname() {
        if (this.customNickname == null || this.customNickname.length() == 0) {
            return this.nickname;
        } else {
            return this.customNickname;
        }
    }

    /**
     * Returns the list field itself, so a caller that changes it changes this user's state.
     */
    public ArrayList<Integer> getPreviousTables() {
        return previousTables;
    }

    public void setQueryTime(String key, Long time) {
        queryTime.put(key, time);
    }

    public void setSubmitInterval(String key, Long time) {
        queryInterval.put(key, time);
    }

    public void storePreviousAction(int playerTableId, ActionsManager.BetAction betAction) {
        if (previousActions == null)
            previousActions = new SparseArray<ActionsManager.BetAction>();
        previousActions.put(playerTableId, betAction);
    }

    /**
     * Example: with [1,2,3], storing a player table that maps to 4 gives [1,2,3,4], then trimming
     * leaves [2,3,4]. Storing a table already in the list does not move it.
     */
    public void storePreviousTable(int playerTableId) {
        int tableId = Configuration.getPlayerTableId(playerTableId);
        if (previousTables.indexOf(tableId) == -1)
            previousTables.add(tableId);
        while (previousTables.size() > 3) {
            previousTables.remove(0);
        }
    }

    public void storeSelectedChip(long id, Double value) {
        if (selectedChips == null) {
            selectedChips = new Hashtable<Long, Double>();
        }
        selectedChips.put(id, value);
    }

    /**
     * Replaces any earlier limit choice for the same player table.
     */
    public void storeSelectedLimitId(int playerTableId, long limitId) {
        if (selectedLimitIDs == null)
            selectedLimitIDs = new SparseArray<Long>();
        selectedLimitIDs.put(playerTableId, limitId);
    }

    /**
     * Two player tables that map to the same table id share one slot, and the later call wins.
     */
    public void storeSelectedTableId(int playerTableId) {
        if (selectedTableIDs == null) {
            selectedTableIDs = new SparseArray<Integer>();
        }
        int tableId = Configuration.getPlayerTableId(playerTableId);
        selectedTableIDs.put(tableId, playerTableId);
    }

    /**
     * Uses the same id mapping as storeSelectedTableId, so the lookup hits whichever player table
     * was stored last for that table.
     */
    public Integer findSelectedTableId(int playerTable) {
        if (selectedTableIDs == null) {
            return null;
        }
        int tableId = Configuration.getPlayerTableId(playerTable);
        return selectedTableIDs.get(tableId);
    }

    /**
     * A later limit set for the same table replaces the earlier one.
     */
    public void storeTableLimits(TableLimit tableLimit) {
        if (tableLimits == null)
            tableLimits = new SparseArray<TableLimit>();
        tableLimits.put(tableLimit.table, tableLimit);
    }

    public void subtractBalance(BigDecimal value) {
        balance = balance.subtract(value);
    }

    /**
     * Builds JSON-shaped text: scalar fields are wrapped in quotes, and maps, lists and objects
     * are appended through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("{\"User\":{")
                .append("\"id\":\"").append(id).append("\", ")
                .append("\"username\":\"").append(username).append("\", ")
                .append("\"password\":\"").append(password).append("\", ")
                .append("\"nickname\":\"").append(nickname).append("\", ")
                .append("\"customNickname\":\"").append(customNickname).append("\", ")
                .append("\"avatarId\":\"").append(avatarId).append("\", ")
                .append("\"riskId\":\"").append(riskId).append("\", ")
                .append("\"token\":\"").append(token).append("\", ")
                .append("\"balance\":\"").append(balance).append("\", ")
                .append("\"currency\":\"").append(currency).append("\", ")
                .append("\"inTable\":\"").append(inTable).append("\", ")
                .append("\"loggedIn\":\"").append(loggedIn).append("\", ")
                .append("\"currentGame\":").append(currentGame).append(", ")
                .append("\"tableLimits\":").append(tableLimits).append(", ")
                .append("\"selectedLimitIDs\":").append(selectedLimitIDs).append(", ")
                .append("\"previousActions\":").append(previousActions).append(", ")
                .append("\"showVideo\":\"").append(showVideo).append("\", ")
                .append("\"showNoVideoTip\":\"").append(showNoVideoTip).append("\", ")
                .append("\"switchToLeft\":\"").append(switchToLeft).append("\", ")
                .append("\"savePassword\":\"").append(savePassword).append("\", ")
                .append("\"tableInfos\":").append(Arrays.toString(tableInfos)).append(", ")
                .append("\"previousTables\":").append(previousTables).append(", ")
                .append("\"queryTime\":").append(queryTime).append(", ")
                .append("\"queryInterval\":").append(queryInterval).append(", ")
                .append("\"selectedTableIDs\":").append(selectedTableIDs).append(", ")
                .append("\"pendingEnterTableLimit\":").append(pendingEnterTableLimit).append(", ")
                .append("\"lastEnterTableID\":\"").append(lastEnterTableID).append("\", ")
                .append("\"manualSqueeze\":\"").append(manualSqueeze).append("\", ")
                .append("\"selectedChips\":").append(selectedChips)
                .append("}}");

        return builder.toString();
    }

    /**
     * Only the first TableInfo whose id matches is updated; if none matches, nothing changes.
     */
    public void updateDealerInfo(int playerTable, String name) {
        if(tableInfos == null) {
            return;
        }
        for (TableInfo info : tableInfos) {
            if (info.id == playerTable) {
                info.dealerName = name;
                break;
            }
        }
    }

    public void updateRiskId(String id) {
        this.riskId = id;
    }
}
