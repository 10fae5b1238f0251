/*
 * Keeps a per-table history of recent round results for a fixed set of tables and, as each result
 * message arrives, checks whether the colored results at the end of that history form a streak, a
 * single-alternating (ping pong) or a paired-alternating (double ping pong) pattern. The histories
 * live in a shared static Hashtable. copyHistory seeds it from a LobbyHistory, addTableHistory
 * appends to it, rollbacksucceed patches it, and newshoe or clearHistory drop entries. Detection
 * runs only once setGoodRoadReminderAdapter has stored an adapter; the first matching pattern
 * marks its entries as good road and is reported to that adapter as a string resource id. All
 * state is static, so every caller shares the same histories, settings and adapter.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationSaveUtils;
import gameplay.casinomobile.controls.lobby.LobbyHistory;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class GoodRoadReminderHistory {
    private static GoodRoadReminderAdapter goodRoadReminderAdapter;
    // Table ids that take part in good road reminders
    private static final ArrayList<Integer> gameReminder = new ArrayList<>(Arrays.asList(1, 2, 3,
            13, 18, 51, 52, 53, 61, 223, 301, 302, 313, 311, 318,
            323, 613, 1001, 1002, 1018, 1028, 1061, 1062));

    /**
     * Keyed by table id and holds only tables listed in gameReminder; getTableHistory creates each
     * entry on demand.
     */
    private static Hashtable<Integer, RoundResults<GameResult>> historyReminder = new Hashtable<>();

    /**
     * Flags that enable each pattern: index 0 gates a streak ending in blue, index 1 a streak
     * ending in red, index 2 ping pong and index 3 double ping pong. The array is replaced from
     * saved preferences whenever the adapter is set or a new result is checked.
     */
    private static boolean[] goodRoadSettings = new boolean[]{true, false, false, false};

    /**
     * Answer of isLastRed. When no red or blue result was found, isLastRed stays null and
     * lastIndex is left at 0, so it must not be read as a position.
     */
    public static class LastRedResult {
        Boolean isLastRed = null;
        int lastIndex = 0;
    }

    /**
     * Builds a result from the "result" text plus the round id, round and shoe numbers of the
     * message; the three factories below do the same for their own result types.
     */
    private static GameResult BaccaratResult(ObjectNode resultNode)
    {
        BaccaratResult baccaratResult = new BaccaratResult(resultNode.get("result").asText());
        baccaratResult.roundId = resultNode.get("roundid").asInt();
        baccaratResult.round = resultNode.get("round").asInt();
        baccaratResult.shoe = resultNode.get("shoe").asInt();
        return baccaratResult;
    }

    private static GameResult Fabulous4Result(ObjectNode resultNode)
    {
        Fabulous4Result fabulous4Result = new Fabulous4Result(resultNode.get("result").asText());
        fabulous4Result.roundId = resultNode.get("roundid").asInt();
        fabulous4Result.round = resultNode.get("round").asInt();
        fabulous4Result.shoe = resultNode.get("shoe").asInt();
        return fabulous4Result;
    }

    private static GameResult LuckyBaccaratResult(ObjectNode resultNode)
    {
        LuckyBaccaratResult luckyBaccaratResult = new LuckyBaccaratResult(resultNode.get("result").asText());
        luckyBaccaratResult.roundId = resultNode.get("roundid").asInt();
        luckyBaccaratResult.shoe = resultNode.get("shoe").asInt();
        luckyBaccaratResult.round = resultNode.get("round").asInt();
        return luckyBaccaratResult;
    }

    private static GameResult SevenUpResult(ObjectNode resultNode)
    {
        SevenUpResult sevenUpResult = new SevenUpResult(resultNode.get("result").asText());
        sevenUpResult.roundId = resultNode.get("roundid").asInt();
        sevenUpResult.round = resultNode.get("round").asInt();
        sevenUpResult.shoe = resultNode.get("shoe").asInt();
        return sevenUpResult;
    }

    public static void addTableHistory(Message gameMsg)
    {
        if (!gameReminder.contains(gameMsg.tableId()))
            return;
        RoundResults<GameResult> trend = getTableHistory(gameMsg.tableId());
        if (trend != null) {
            // Dropping the oldest entry before adding keeps each history at no more than
            // LobbyHistory.TREND_MAX entries.
            if (trend.value.size() >= LobbyHistory.TREND_MAX)
                trend.removeFirstItem();

            GameResult recent = createResult(Configuration.gameName(gameMsg.tableId()), gameMsg.content);
            // Game names without a factory give null, and then nothing is appended.
            if (recent == null) return;
            trend.add(recent);

            // Detection needs an adapter to report to and runs only while
            // Configuration.id_good_road_game_showing is -1. Settings are reloaded each time, so a
            // preference change applies to the next result.
            if (goodRoadReminderAdapter != null && Configuration.id_good_road_game_showing == -1) {
                goodRoadSettings = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(Configuration.appContext);
                int goodRoad_id = goodRoadNameRes(trend);
                if (goodRoad_id != -1) {
                    goodRoadReminderAdapter.onNewGoodRoad(gameMsg.tableId(), goodRoad_id, trend);
                }
            }
        }
    }

    public static void clearHistory() {
        historyReminder.clear();
    }

    /**
     * Replaces all reminder histories with the listed-table entries of the lobby's history. The
     * RoundResults objects are stored as they are, not copied. A null lobby history leaves the
     * table empty.
     */
    public static void copyHistory(LobbyHistory lobbyHistory) {
        historyReminder.clear();
        if (lobbyHistory == null)
            return;

        Hashtable<Integer, RoundResults<GameResult>> trends = lobbyHistory.getHistory();
        if (trends != null) {
            for (Integer key : trends.keySet()) {
                if (gameReminder.contains(key))
                    historyReminder.put(key, trends.get(key));
            }
        }
    }

    /**
     * Casts input to ObjectNode, so content must be a JSON object for the supported games; any
     * name other than the four listed gives null.
     */
    private static GameResult createResult(String gameName, JsonNode input)
    {
        GameResult output = null;

        if (gameName.equals("baccarat"))
            output = BaccaratResult((ObjectNode) input);
        else if (gameName.equals("fabulous4"))
            output = Fabulous4Result((ObjectNode) input);
        else if (gameName.equals("sevenup"))
            output = SevenUpResult((ObjectNode) input);
        else if (gameName.equals("lucky_baccarat"))
            output = LuckyBaccaratResult((ObjectNode) input);

        return output;
    }

    /**
     * Returns null for tables outside gameReminder. For listed tables it never returns null: when
     * no history exists, or its list is null, it stores a fresh empty one tagged with the table
     * id.
     */
    private static RoundResults<GameResult> getTableHistory(Integer tableID) {
        if (!gameReminder.contains(tableID))
            return null;

        RoundResults<GameResult> result = historyReminder.get(tableID);
        if (result == null || result.value == null) {
            result = new RoundResults<>();
            result.table = tableID;
            result.value = new ArrayList<>();
            historyReminder.put(tableID, result);
        }
        return result;
    }

    /**
     * Checks run in fixed priority (streak, then ping pong, then double ping pong) and stop at the
     * first match. Each check highlights entries on success, so only the winning pattern's entries
     * get marked. Returns the string resource id, or -1 when nothing matches.
     */
    static int goodRoadNameRes(RoundResults<GameResult> history) {
        if (history == null || history.value == null) {
            return -1;
        }

        int result;
        if (isGoodRoadStreak(history)) {
            // The streak check succeeded, so a colored last result exists and isLastRed is
            // non-null here.
            LastRedResult lastRedResult = isLastRed(history, null);
            if (lastRedResult.isLastRed) {
                result = R.string.good_road_banker_streak;
            } else {
                result = R.string.good_road_player_streak;
            }
        } else if (isGoodRoadPingPong(history)) {
            result = R.string.good_road_ping_pong;
        } else if (isGoodRoadDoublePingPong(history)) {
            result = R.string.good_road_double_ping_pong;
        } else {
            result = -1;
        }

        return result;
    }

    /**
     * Looks for at least four pairs of same-colored results that alternate color pair by pair,
     * ending at the newest colored result. Example with colors R R B B R R B B at indices 0..7:
     * the last pair is 7 and 6, the loop then accepts pairs 5/4, 3/2 and 1/0, count reaches 8 and
     * highlighting starts at 0.
     */
    private static boolean isGoodRoadDoublePingPong(RoundResults<GameResult> history) {
        if (!goodRoadSettings[3]) {
            return false;
        }

        LastRedResult lastRedResult = isLastRed(history, null);
        if (lastRedResult.isLastRed == null) {
            return false;
        }

        // The newest colored result needs at least seven slots before it for four pairs to fit.
        if (lastRedResult.lastIndex < 7) {
            return false;
        }

        LastRedResult secondLastRedResult = isLastRed(history, lastRedResult.lastIndex - 1);
        if (secondLastRedResult.isLastRed == null || secondLastRedResult.lastIndex < 6) {
            return false;
        }

        if (lastRedResult.isLastRed != secondLastRedResult.isLastRed) {
            return false;
        }

        // Walk back pair by pair; each pair must share a color that differs from the pair after it
        boolean previousColor = lastRedResult.isLastRed;
        int count = 2;
        int goodRoadIndex = 0;
        // The condition i >= 1 leaves room for both results of a pair; each step resumes just
        // before the earliest result of the pair it has just accepted.
        for (int i = secondLastRedResult.lastIndex - 1; i >= 1; i = goodRoadIndex - 1) {
            LastRedResult currentRed = isLastRed(history, i);
            LastRedResult previousRed = isLastRed(history, currentRed.lastIndex - 1);

            if (currentRed.isLastRed == null || previousRed.isLastRed == null) {
                break;
            }

            // The earlier result of the pair must begin its own run, so a run of three or more of
            // one color ends the road.
            if (!isNewLine(history, previousRed)) {
                break;
            }

            if (currentRed.isLastRed != previousRed.isLastRed) {
                break;
            }

            if (currentRed.isLastRed == previousColor) {
                break;
            }

            count += 2;
            goodRoadIndex = previousRed.lastIndex;
            previousColor = currentRed.isLastRed;
        }

        if (count >= 8) {
            updateGoodRoadHighLight(history.value, goodRoadIndex);
            return true;
        }

        return false;
    }

    /**
     * Looks for at least four colored results that alternate color, each forming a run of one.
     * Example: B R B R at indices 0..3 walks back from 3 to 0, reaches count 4 and highlights from
     * 0.
     */
    private static boolean isGoodRoadPingPong(RoundResults<GameResult> history) {
        if (!goodRoadSettings[2]) {
            return false;
        }

        LastRedResult lastRedResult = isLastRed(history, null);
        if (lastRedResult.isLastRed == null) {
            return false;
        }

        if (lastRedResult.lastIndex < 3) {
            return false;
        }

        LastRedResult currentRed = lastRedResult;
        boolean previousColor = lastRedResult.isLastRed;
        int goodRoadIndex = 0;
        int count = 1;
        while (currentRed.lastIndex > 0) {
            currentRed = isLastRed(history, currentRed.lastIndex - 1);

            if (currentRed.isLastRed == null) {
                break;
            }

            // A same-colored result just before this one would make it a run of two, which ends
            // the alternation.
            if (!isNewLine(history, currentRed)) {
                break;
            }

            if (previousColor == currentRed.isLastRed) {
                break;
            }

            count++;
            goodRoadIndex = currentRed.lastIndex;
            previousColor = currentRed.isLastRed;
        }

        if (count >= 4) {
            updateGoodRoadHighLight(history.value, goodRoadIndex);
            return true;
        }

        return false;
    }

    /**
     * Counts colored results of the newest one's color while walking back, skipping uncolored
     * entries; four or more make a streak. Whether red or blue streaks are checked at all depends
     * on goodRoadSettings[1] and goodRoadSettings[0].
     */
    private static boolean isGoodRoadStreak(RoundResults<GameResult> history) {
        LastRedResult lastRedResult = isLastRed(history, null);
        if (lastRedResult.isLastRed == null) {
            return false;
        }

        // A last colored result below index 3 cannot have three colored results before it.
        if (lastRedResult.lastIndex < 3) {
            return false;
        }

        if (lastRedResult.isLastRed && !goodRoadSettings[1] || !lastRedResult.isLastRed && !goodRoadSettings[0]) {
            return false;
        }

        LastRedResult currentRed = lastRedResult;
        boolean streakColor = lastRedResult.isLastRed;
        int goodRoadIndex = 0;
        int count = 1;
        while (currentRed.lastIndex > 0) {
            currentRed = isLastRed(history, currentRed.lastIndex - 1);

            if (currentRed.isLastRed == null) {
                break;
            }

            if (streakColor != currentRed.isLastRed) {
                break;
            }

            count++;
            goodRoadIndex = currentRed.lastIndex;
        }

        if (count >= 4) {
            updateGoodRoadHighLight(history.value, goodRoadIndex);
            return true;
        }

        return false;
    }

    /**
     * Scans back from end (by default the last index) and returns the first result that is red or
     * blue, with its index; entries that are neither are skipped. A negative end, or no colored
     * result, leaves isLastRed null.
     */
    private static LastRedResult isLastRed(RoundResults<GameResult> history, Integer end)
    {
        if (end == null)
        {
            end = history.value.size() - 1;
        }

        LastRedResult result = new LastRedResult();

        if (end < 0) {
            return result;
        }

        for (int i = end; i >= 0; --i)
        {
            if (history.value.get(i).red()) {
                result.isLastRed = true;
                result.lastIndex = i;
                break;
            } else if (history.value.get(i).blue()) {
                result.isLastRed = false;
                result.lastIndex = i;
                break;
            }
        }

        return result;
    }

    /**
     * True when the colored result in value is the first of its run, meaning the nearest earlier
     * colored result has the other color or doesn't exist. A value without a color counts as new.
     */
    private static boolean isNewLine(RoundResults<GameResult> history, LastRedResult value) {
        if (value.isLastRed == null)
            return true;

        LastRedResult lastValue = isLastRed(history, value.lastIndex - 1);
        return lastValue.isLastRed == null || lastValue.isLastRed != value.isLastRed;
    }

    /**
     * Dropping the entry lets the next getTableHistory start an empty history for this table.
     */
    public static void newshoe(int tableId) {
        if (!gameReminder.contains(tableId))
            return;
        historyReminder.remove(tableId);
    }

    /**
     * Replaces the first stored result whose round id matches the message's. With no match the
     * history is unchanged, and no good road check is run here.
     */
    public static void rollbacksucceed(Message gameMsg) {
        if (!gameReminder.contains(gameMsg.tableId()))
            return;
        RoundResults<GameResult> trend = getTableHistory(gameMsg.tableId());
        if (trend != null) {
            GameResult idolResult = createResult(Configuration.gameName(gameMsg.tableId()), gameMsg.content);
            if (idolResult == null) return;

            for (int i = 0; i < trend.value.size(); ++i) {
                if (idolResult.roundId() == trend.value.get(i).roundId()) {
                    trend.value.set(i, idolResult);
                    break;
                }
            }
        }
    }

    /**
     * Passing null stops detection in addTableHistory. Otherwise settings are reloaded and the
     * adapter receives the live history table itself.
     */
    public static void setGoodRoadReminderAdapter(GoodRoadReminderAdapter goodRoadRemindAdapter) {
        goodRoadReminderAdapter = goodRoadRemindAdapter;
        if (goodRoadReminderAdapter != null) {
            goodRoadSettings = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(Configuration.appContext);
            goodRoadReminderAdapter.showGoodRoad(historyReminder);
        }
    }

    /**
     * Marks entries from goodRoadIndex to the end as good road and every earlier one as not.
     * Example: ten entries with index 6 clear 0 to 5 and set 6 to 9, including any uncolored
     * entries in that range.
     */
    private static void updateGoodRoadHighLight(ArrayList<GameResult> results, int goodRoadIndex) {
        for (int i = 0; i < goodRoadIndex; i++) {
            results.get(i).setGoodRoad(false);
        }

        for (int i = goodRoadIndex; i < results.size(); i++) {
            results.get(i).setGoodRoad(true);
        }
    }
}
