/*
 * Keeps per-table lobby round results in two Hashtables keyed by table id: a short history trimmed
 * to TREND_MAX or RESULT_MAX entries, and a full history capped at FULL_RESULT_MAX. Server
 * messages arrive either as a whole list through setTableHistory, which rebuilds both maps, or one
 * round at a time through addTableHistory and findAndReplace. On each path the game name from
 * Configuration.gameName decides the result type that createResult builds. The same name also sets
 * the ordering rules: isTrend and isReverse decide whether items go to the head or the tail and
 * which end gets trimmed. Readers fetch lists through getTableHistory and getFullHistory, which
 * create empty entries on demand.
 */
package gameplay.casinomobile.controls.lobby;

import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class LobbyHistory {
    /**
     * Cap on each full-history list; once a list reaches this size, addFullResult removes one item
     * before adding.
     */
    private static int FULL_RESULT_MAX = 100;
    /**
     * Short-history cap for games that are not trend games, applied in createResults and
     * addTableHistory.
     */
    private static int RESULT_MAX = 10;
    /**
     * Short-history cap for trend games, as chosen by isTrend.
     */
    public static int TREND_MAX = 25;
    /**
     * Short history per table id, read through getTableHistory, which may narrow it to the current
     * shoe.
     */
    private Hashtable<Integer, RoundResults<GameResult>> history;
    /**
     * Full history per table id, holding up to FULL_RESULT_MAX results per table.
     */
    private Hashtable<Integer, RoundResults<GameResult>> fullHistory;

    public LobbyHistory() {
        this.history = new Hashtable();
        this.fullHistory = new Hashtable();
    }

    /**
     * Builds a baccarat result from one round node. Like the other builders below, it needs every
     * field it reads to be present, because ObjectNode.get returns null for a missing key and the
     * chained asText or asInt call then throws.
     */
    private GameResult BaccaratResult(ObjectNode objectNode) {
        BaccaratResult baccaratResult = new BaccaratResult(objectNode.get("result").asText());
        baccaratResult.roundId = objectNode.get("roundid").asInt();
        baccaratResult.round = objectNode.get("round").asInt();
        baccaratResult.shoe = objectNode.get("shoe").asInt();
        return baccaratResult;
    }

    /**
     * Besides the shared round fields, this builder copies the cards text; the bull fight, fantan,
     * super hilo and both three-picture builders do the same.
     */
    private GameResult BlackJackResult(ObjectNode objectNode) {
        BlackJackResult blackJackResult = new BlackJackResult(objectNode.get("result").asText());
        blackJackResult.roundId = objectNode.get("roundid").asInt();
        blackJackResult.shoe = objectNode.get("shoe").asInt();
        blackJackResult.round = objectNode.get("round").asInt();
        blackJackResult.cards = objectNode.get("cards").asText();
        return blackJackResult;
    }

    private GameResult BullFightResult(ObjectNode objectNode) {
        BullFightResult bullFightResult = new BullFightResult(objectNode.get("result").asText());
        bullFightResult.roundId = objectNode.get("roundid").asInt();
        bullFightResult.shoe = objectNode.get("shoe").asInt();
        bullFightResult.round = objectNode.get("round").asInt();
        bullFightResult.cards = objectNode.get("cards").asText();
        return bullFightResult;
    }

    private GameResult ColordiceResult(ObjectNode objectNode) {
        // Unlike the other builders, this one passes the cards field to the constructor instead of
        // result.
        ColordiceResult colordiceResult = new ColordiceResult(objectNode.get("cards").asText());
        colordiceResult.shoe = objectNode.get("shoe").asInt();
        colordiceResult.round = objectNode.get("round").asInt();
        colordiceResult.roundId = objectNode.get("roundid").asInt();
        return colordiceResult;
    }

    private GameResult DragonTigerResult(ObjectNode objectNode) {
        DragonTigerResult dragonTigerResult = new DragonTigerResult(objectNode.get("result").asText());
        dragonTigerResult.roundId = objectNode.get("roundid").asInt();
        dragonTigerResult.shoe = objectNode.get("shoe").asInt();
        dragonTigerResult.round = objectNode.get("round").asInt();
        return dragonTigerResult;
    }

    private GameResult Fabulous4Result(ObjectNode objectNode) {
        Fabulous4Result fabulous4Result = new Fabulous4Result(objectNode.get("result").asText());
        fabulous4Result.roundId = objectNode.get("roundid").asInt();
        fabulous4Result.round = objectNode.get("round").asInt();
        fabulous4Result.shoe = objectNode.get("shoe").asInt();
        return fabulous4Result;
    }

    private GameResult FantanResult(ObjectNode objectNode) {
        FantanResult fantanResult = new FantanResult(objectNode.get("result").asText());
        fantanResult.roundId = objectNode.get("roundid").asInt();
        fantanResult.shoe = objectNode.get("shoe").asInt();
        fantanResult.round = objectNode.get("round").asInt();
        fantanResult.cards = objectNode.get("cards").asText();
        return fantanResult;
    }

    private GameResult FishPrawnCrabResult(ObjectNode objectNode) {
        FishPrawnCrabResult fishPrawnCrabResult = new FishPrawnCrabResult(objectNode.get("result").asText());
        fishPrawnCrabResult.roundId = objectNode.get("roundid").asInt();
        fishPrawnCrabResult.shoe = objectNode.get("shoe").asInt();
        fishPrawnCrabResult.round = objectNode.get("round").asInt();
        return fishPrawnCrabResult;
    }

    private GameResult LuckyBaccaratResult(ObjectNode objectNode) {
        LuckyBaccaratResult luckyBaccaratResult = new LuckyBaccaratResult(objectNode.get("result").asText());
        luckyBaccaratResult.roundId = objectNode.get("roundid").asInt();
        luckyBaccaratResult.shoe = objectNode.get("shoe").asInt();
        luckyBaccaratResult.round = objectNode.get("round").asInt();
        return luckyBaccaratResult;
    }

    private GameResult RouletteResult(ObjectNode objectNode) {
        RouletteResult rouletteResult = new RouletteResult(objectNode.get("result").asText());
        rouletteResult.roundId = objectNode.get("roundid").asInt();
        rouletteResult.shoe = objectNode.get("shoe").asInt();
        rouletteResult.round = objectNode.get("round").asInt();
        return rouletteResult;
    }

    private GameResult SevenUpResult(ObjectNode objectNode) {
        SevenUpResult sevenUpResult = new SevenUpResult(objectNode.get("result").asText());
        sevenUpResult.roundId = objectNode.get("roundid").asInt();
        sevenUpResult.round = objectNode.get("round").asInt();
        sevenUpResult.shoe = objectNode.get("shoe").asInt();
        return sevenUpResult;
    }

    private GameResult SicboResult(ObjectNode objectNode) {
        SicboResult sicboResult = new SicboResult(objectNode.get("result").asText());
        sicboResult.roundId = objectNode.get("roundid").asInt();
        sicboResult.shoe = objectNode.get("shoe").asInt();
        sicboResult.round = objectNode.get("round").asInt();
        return sicboResult;
    }

    private GameResult SuperHiloResult(ObjectNode objectNode) {
        SuperHiloResult superHiloResult = new SuperHiloResult(objectNode.get("result").asText());
        superHiloResult.roundId = objectNode.get("roundid").asInt();
        superHiloResult.shoe = objectNode.get("shoe").asInt();
        superHiloResult.round = objectNode.get("round").asInt();
        superHiloResult.cards = objectNode.get("cards").asText();
        return superHiloResult;
    }

    private GameResult SuperThreepicturesResult(ObjectNode objectNode) {
        SuperThreepicturesResult superThreepicturesResult = new SuperThreepicturesResult(objectNode.get("result").asText());
        superThreepicturesResult.roundId = objectNode.get("roundid").asInt();
        superThreepicturesResult.shoe = objectNode.get("shoe").asInt();
        superThreepicturesResult.round = objectNode.get("round").asInt();
        superThreepicturesResult.cards = objectNode.get("cards").asText();
        return superThreepicturesResult;
    }

    private GameResult ThreepicturesResult(ObjectNode objectNode) {
        ThreepicturesResult threepicturesResult = new ThreepicturesResult(objectNode.get("result").asText());
        threepicturesResult.roundId = objectNode.get("roundid").asInt();
        threepicturesResult.shoe = objectNode.get("shoe").asInt();
        threepicturesResult.round = objectNode.get("round").asInt();
        threepicturesResult.cards = objectNode.get("cards").asText();
        return threepicturesResult;
    }

    private GameResult XocDiaResult(ObjectNode objectNode) {
        XocDiaResult xocDiaResult = new XocDiaResult(objectNode.get("result").asText());
        xocDiaResult.shoe = objectNode.get("shoe").asInt();
        xocDiaResult.round = objectNode.get("round").asInt();
        xocDiaResult.roundId = objectNode.get("roundid").asInt();
        return xocDiaResult;
    }

    /**
     * Adds one parsed result to a full-history list, and at the cap first removes one item from
     * the end opposite to where it adds. Live results (fromList false) always go to the head. From
     * a bulk list, reverse trend games and non-trend games append in list order, while other trend
     * games prepend each item, so their stored order is the list reversed. Unknown game names add
     * nothing.
     */
    private void addFullResult(String gameName, JsonNode jsonNode, RoundResults<GameResult> roundResults, Boolean fromList) {
        GameResult createResult = createResult(gameName, jsonNode);
        if (createResult == null) {
            return;
        }
        if (isTrend(gameName)) {
            if (fromList && isReverse(gameName)) {
                if (roundResults.value.size() >= FULL_RESULT_MAX) {
                    roundResults.removeFirstItem();
                }
                roundResults.add(createResult);
                return;
            }
            if (roundResults.value.size() >= FULL_RESULT_MAX) {
                roundResults.removeLastItem();
            }
            roundResults.head(createResult);
        } else if (fromList) {
            if (roundResults.value.size() >= FULL_RESULT_MAX) {
                roundResults.removeFirstItem();
            }
            roundResults.add(createResult);
        } else {
            if (roundResults.value.size() >= FULL_RESULT_MAX) {
                roundResults.removeLastItem();
            }
            roundResults.head(createResult);
        }
    }

    /**
     * Adds one result to a short-history list with no size check, because callers trim first.
     * Placement mirrors addFullResult with trend games flipped. Trend games append, except reverse
     * ones loading a bulk list, which prepend. Non-trend games append bulk items and prepend live
     * ones.
     */
    private void addResult(String gameName, JsonNode jsonNode, RoundResults<GameResult> roundResults, Boolean fromList) {
        GameResult createResult = createResult(gameName, jsonNode);
        if (createResult != null) {
            if (isTrend(gameName)) {
                if (fromList && isReverse(gameName)) {
                    roundResults.head(createResult);
                    return;
                } else {
                    roundResults.add(createResult);
                    return;
                }
            }
            if (fromList) {
                roundResults.add(createResult);
            } else {
                roundResults.head(createResult);
            }
        }
    }

    /**
     * Builds a new full-history list from every element of the message's list array, in order,
     * passing each through addFullResult as a bulk item so the FULL_RESULT_MAX trimming applies
     * while loading.
     */
    private RoundResults<GameResult> createFullResults(Message message) {
        ObjectNode objectNode = message.content;
        RoundResults<GameResult> roundResults = new RoundResults<>();
        roundResults.table = message.tableId();
        roundResults.value = new ArrayList<>();
        JsonNode jsonNode = objectNode.get("list");
        String gameName = Configuration.gameName(message.tableId());
        Iterator<JsonNode> elements = jsonNode.getElements();
        while (elements.hasNext()) {
            addFullResult(gameName, elements.next(), roundResults, true);
        }
        return roundResults;
    }

    /**
     * Maps a game name to its builder. super_fantan and super_roulette reuse the fantan and
     * roulette builders, and any other name yields null, which the add methods treat as nothing to
     * add. The node must be an ObjectNode, or the cast throws ClassCastException.
     */
    private GameResult createResult(String gameName, JsonNode jsonNode) {
        if (gameName.equals("baccarat")) {
            return BaccaratResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("dragontiger")) {
            return DragonTigerResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("fabulous4")) {
            return Fabulous4Result((ObjectNode) jsonNode);
        }
        if (gameName.equals("sevenup")) {
            return SevenUpResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("threepicture")) {
            return ThreepicturesResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("colordice")) {
            return ColordiceResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("fantan")) {
            return FantanResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("super_fantan")) {
            return FantanResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("roulette")) {
            return RouletteResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("super_roulette")) {
            return RouletteResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("sicbo")) {
            return SicboResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("super_threepicture")) {
            return SuperThreepicturesResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("super_hilo")) {
            return SuperHiloResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("lucky_baccarat")) {
            return LuckyBaccaratResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("bull_fight")) {
            return BullFightResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("blackjack")) {
            return BlackJackResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("fish_prawn_crab")) {
            return FishPrawnCrabResult((ObjectNode) jsonNode);
        }
        if (gameName.equals("xoc_dia")) {
            return XocDiaResult((ObjectNode) jsonNode);
        }
        return null;
    }

    /**
     * Builds a short-history list from the slice of the message's list array whose indexes fall in
     * the range from first up to, but not including, size.
     */
    private RoundResults<GameResult> createResults(Message message) {
        ObjectNode objectNode = message.content;
        RoundResults<GameResult> roundResults = new RoundResults<>();
        roundResults.table = message.tableId();
        roundResults.value = new ArrayList<>();
        ArrayNode listNode = (ArrayNode) objectNode.get("list");
        int size = listNode.size();
        int first = 0;
        String gameName = Configuration.gameName(message.tableId());
        // Trend games keep the last TREND_MAX entries (reverse ones the first), other games the first RESULT_MAX
        if (isTrend(gameName)) {
            if (listNode.size() >= TREND_MAX) {
                if (!isReverse(gameName)) {
                    size = listNode.size();
                    first = size - TREND_MAX;
                } else {
                    size = TREND_MAX;
                }
            }
        } else if (listNode.size() >= RESULT_MAX) {
            size = RESULT_MAX;
        }
        // Example: a non-reverse trend game with 40 entries gets first 15 and size 40, so it keeps
        // indexes 15 to 39. A reverse trend game with 40 entries keeps 0 to 24, and a non-trend
        // game with 12 entries keeps 0 to 9. Lists shorter than the cap are kept whole.
        Iterator<JsonNode> elements = listNode.getElements();
        int index = 0;
        while (elements.hasNext()) {
            JsonNode next = elements.next();
            if (index >= first && index < size) {
                addResult(gameName, next, roundResults, true);
            }
            index++;
        }
        return roundResults;
    }

    /**
     * Reads the shoe number for the three games whose short history is filtered by shoe; the casts
     * assume createResult built the matching type for that name. Any other game returns -1.
     */
    private int getShoeIndex(String gameName, GameResult gameResult) {
        if (gameName.equals("super_hilo")) {
            return ((SuperHiloResult) gameResult).shoe;
        }
        if (gameName.equals("super_threepicture")) {
            return ((SuperThreepicturesResult) gameResult).shoe;
        }
        if (gameName.equals("bull_fight")) {
            return ((BullFightResult) gameResult).shoe;
        }
        return -1;
    }

    /**
     * These three games are also trend games. During bulk loading they add at the opposite end
     * from other trend games, and their short history is cut to the latest shoe.
     */
    private boolean isReverse(String gameName) {
        return gameName.equals("super_threepicture") || gameName.equals("super_hilo") || gameName.equals("bull_fight");
    }

    /**
     * Trend games use TREND_MAX for the short history; addTableHistory trims them with
     * removeFirstItem, and addResult appends their live results.
     */
    private boolean isTrend(String gameName) {
        return gameName.equals("baccarat") || gameName.equals("dragontiger") || gameName.equals("fabulous4") || gameName.equals("sevenup") || gameName.equals("lucky_baccarat") || gameName.equals("super_threepicture") || gameName.equals("super_hilo") || gameName.equals("bull_fight");
    }

    /**
     * Records one live round. The short history is trimmed first, at the end opposite to where
     * addResult puts live items: the first item for trend games, which append, and the last item
     * for other games, which prepend. This keeps the list at its cap after the add. For the three
     * shoe-filtered games, getTableHistory also drops rounds from older shoes beforehand.
     */
    public void addTableHistory(Message message) {
        RoundResults<GameResult> tableHistory = getTableHistory(message.tableId());
        String gameName = Configuration.gameName(message.tableId());
        if (tableHistory != null) {
            if (isTrend(gameName)) {
                if (tableHistory.value.size() >= TREND_MAX) {
                    tableHistory.removeFirstItem();
                }
            } else if (tableHistory.value.size() >= RESULT_MAX) {
                tableHistory.removeLastItem();
            }
            addResult(gameName, message.content, tableHistory, false);
        }
        // createResult runs again here, so the two histories hold separate result objects for the
        // same round.
        addFullResult(gameName, message.content, getFullHistory(message.tableId()), false);
    }

    /**
     * Replaces a stored round with a fresh result parsed from the message, matching on roundId().
     * The first match in the short history and the first match in the full history are each
     * overwritten. Returns the short-history index that was replaced, or -1 when nothing matched
     * there; the full history is searched either way. Example: a short history with rounds 7, 8, 9
     * and a message for round 8 returns 1.
     */
    public int findAndReplace(Message message) {
        long storedRoundId;
        RoundResults<GameResult> tableHistory = getTableHistory(message.tableId());
        int replacedIndex = -1;
        if (tableHistory != null) {
            GameResult result = createResult(Configuration.gameName(message.tableId()), message.content);
            int index = 0;
            while (true) {
                if (index >= tableHistory.value.size()) {
                    break;
                }
                long newRoundId = result.roundId();
                storedRoundId = tableHistory.value.get(index).roundId();
                if (newRoundId == storedRoundId) {
                    tableHistory.value.set(index, result);
                    replacedIndex = index;
                    break;
                }
                index++;
            }
            // Only the first matching full-history entry is replaced, after which the method
            // returns at once.
            RoundResults<GameResult> fullHistory = getFullHistory(message.tableId());
            for (int fullIndex = 0; fullIndex < fullHistory.value.size(); fullIndex++) {
                if (result.roundId() == fullHistory.value.get(fullIndex).roundId()) {
                    fullHistory.value.set(fullIndex, result);
                    return replacedIndex;
                }
            }
        }
        return replacedIndex;
    }

    /**
     * Returns the table's full-history list, creating and storing an empty one on first request,
     * so a lookup after newshoe removed the table gets a fresh empty list.
     */
    public RoundResults<GameResult> getFullHistory(int tableId) {
        RoundResults<GameResult> roundResults = this.fullHistory.get(tableId);
        if (roundResults == null) {
            roundResults = new RoundResults<>();
            roundResults.table = tableId;
            roundResults.value = new ArrayList<>();
            this.fullHistory.put(tableId, roundResults);
        }
        return roundResults;
    }

    /**
     * Returns the map held by this object, not a copy, so changes through it change this object's
     * state.
     */
    public Hashtable<Integer, RoundResults<GameResult>> getHistory() {
        return this.history;
    }

    /**
     * Creates an empty short-history entry when the table has none, then returns it through
     * getTableHistoryCurrentShoe. For the three shoe-filtered games, the stored list is therefore
     * narrowed to the latest shoe on every call.
     */
    public RoundResults<GameResult> getTableHistory(Integer tableId) {
        RoundResults<GameResult> roundResults = this.history.get(tableId);
        if (roundResults == null) {
            RoundResults<GameResult> roundResults2 = new RoundResults<>();
            roundResults2.table = tableId;
            roundResults2.value = new ArrayList<>();
            this.history.put(tableId, roundResults2);
        }
        return getTableHistoryCurrentShoe(tableId);
    }

    /**
     * For super_hilo, super_threepicture and bull_fight, keeps only results whose shoe equals that
     * of the last list item. The narrowed list is stored back into the map entry, so older shoes
     * are dropped for good. Example: shoes 3, 3, 4, 4 leave the last two. An empty list becomes a
     * new empty list. Expects the table to have an entry already; getTableHistory ensures this.
     */
    public RoundResults<GameResult> getTableHistoryCurrentShoe(Integer tableId) {
        RoundResults<GameResult> roundResults = this.history.get(tableId);
        String gameName = Configuration.gameName(tableId);
        if (gameName.equals("super_hilo") || gameName.equals("super_threepicture") || gameName.equals("bull_fight")) {
            ArrayList<GameResult> currentShoe = new ArrayList<>();
            int lastShoe = -1;
            for (int index = 0; index < roundResults.value.size(); index++) {
                if (lastShoe == -1) {
                    lastShoe = getShoeIndex(gameName, roundResults.value.get(roundResults.value.size() - 1));
                }
                if (lastShoe == getShoeIndex(gameName, roundResults.value.get(index))) {
                    currentShoe.add(roundResults.value.get(index));
                }
            }
            roundResults.value = currentShoe;
        }
        return roundResults;
    }

    /**
     * Drops both histories for the table, except for super_hilo, whose lists are kept and instead
     * narrowed by getTableHistoryCurrentShoe. The next lookup recreates empty lists.
     */
    public void newshoe(int tableId) {
        if (!Configuration.gameName(tableId).equals("super_hilo")) {
            this.history.remove(tableId);
            this.fullHistory.remove(tableId);
        }
    }

    /**
     * Replaces both histories for the table with lists rebuilt from the message's list, discarding
     * whatever was stored before.
     */
    public void setTableHistory(Message message) {
        this.history.put(message.tableId(), createResults(message));
        this.fullHistory.put(message.tableId(), createFullResults(message));
    }
}
