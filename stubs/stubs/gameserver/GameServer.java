package stubs.gameserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import gameplay.casinomobile.utils.Configuration;
import stubs.Users;

/**
 * A stand-in for the live-casino game server: a WebSocket server on 127.0.0.1 that keeps its
 * state in memory. It logs in the players of {@link Users} by the token the stand-in token
 * service hands out, lists the tables of Configuration's registry as the lobby, and runs a round
 * loop for each table a player sits at (betting window with countdown, stop, deal, result in the
 * game's encoding, reward for the player's bets from that result, balance), with what each game
 * adds to a round: the pool of the players' stakes, super98 and fan-tan power-ups, super hi-lo
 * payouts, bull-fight ranks, squeeze countdowns, dealer changes. While a player is logged in the
 * other tables run too, a second a tick, telling every player (lobby cards, good-road reminders). It also answers
 * limits, history, bet history and bet reports, profile changes, emotes, live hosts and the
 * blackjack actions. Client frames are flat {"kind":..} objects; replies are
 * {"kind":..,"content":..}. Everything runs on one thread, in the order the protocol requires.
 */
public class GameServer {
    private static final int START_BET = 1, STOP_BET = 2, FINISH = 3;
    private static final int ROUNDS_PER_SHOE = 60;
    private static final String[] HOSTS = {"Mia", "Lena", "Nora"};
    private static final String DRAGON_TIGER_HOST = "Ivy";
    private static final String[] DEALERS = {"anna", "bella", "cindy", "daisy", "emma"};

    /** Round timings; shorten them in tests. A dealer takes over a second a card (blackjack places a seat's card 1 s after it comes). */
    public int betSeconds = 15;
    public long tickMillis = 1000, dealMillis = 1200, resultMillis = 4000, actionMillis = 10000;
    /** The client shows a dealt card and its point 4 s after it comes (then a 0.3 s fade): the result waits that long after the last card. */
    public long showMillis = 4500;
    /** How long a dealer's shift at a table lasts; when betting closes after it another dealer takes over. */
    public long shiftMillis = 60000;

    private final ObjectMapper mapper = new ObjectMapper();
    private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor();
    private final Random rnd = new Random();
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<WebSocket, Session> sessions = new LinkedHashMap<>();
    private final Map<Integer, Table> tables = new LinkedHashMap<>();
    private final Map<String, List<ObjectNode>> betRecords = new HashMap<>();
    private final Map<Long, ArrayNode> bundles = new HashMap<>();
    private final Map<Integer, String> hosts = new LinkedHashMap<>();
    /** Each live-host table's scheduled host; {@link #hosts} holds those on camera now. */
    private final Map<Integer, String> schedules = new LinkedHashMap<>();
    private long nextRoundId = 100000, nextBundleId = 1;
    private final WebSocketServer server;

    private static class Session {
        final WebSocket socket;
        Users.User user;
        String operator = "";
        final Map<Integer, Long> seats = new LinkedHashMap<>(); // table -> limit id: the main table and a good-road mini table

        Session(WebSocket socket) {
            this.socket = socket;
        }
    }

    private static class Table {
        final int id;
        final String game;
        String dealer;
        long shiftStart = System.currentTimeMillis();
        int shoe = 1, round, status = FINISH, tick, dealt, powerup;
        long roundId;
        boolean running;
        Round current;
        ObjectNode superapay; // the round's raised payouts after a power-up of 8 or 9
        final LinkedList<ObjectNode> history = new LinkedList<>();
        final Map<Session, Map<String, BigDecimal>> bets = new LinkedHashMap<>();
        // blackjack: hands by seat, the seats still to act, who owns each seat
        final Map<Integer, List<String>> hands = new LinkedHashMap<>();
        final Map<Integer, Session> owners = new HashMap<>();
        final LinkedList<Integer> turns = new LinkedList<>();
        ScheduledFuture<?> turnTimeout;

        Table(int id) {
            this.id = id;
            this.game = Configuration.gameName(id);
        }
    }

    public GameServer(int port) {
        for (ArrayList<Integer> tab : Configuration.TABLE_TAB_LIST.values())
            for (int playerTable : tab)
                for (int id : Configuration.getPlayerTableIds(playerTable))
                    if (!tables.containsKey(id) && types(Configuration.gameName(id)) != null)
                        tables.put(id, new Table(id));
        for (Table t : tables.values()) {
            t.dealer = DEALERS[rnd.nextInt(DEALERS.length)];
            t.roundId = nextRoundId++;
            if (!t.game.equals("blackjack"))
                for (int i = 0; i < 20; i++) {
                    if (t.round >= roundsPerShoe(t)) newShoe(t);
                    t.round++;
                    t.history.add(item(t, deal(t)));
                    t.roundId = nextRoundId++;
                }
        }
        ArrayList<Integer> liveHostTab = Configuration.TABLE_TAB_LIST.get(
                Configuration.TABLE_ICON_LIST.get(Configuration.TABLE_ICON_LIST.size() - 1));
        for (int i = 0; liveHostTab != null && i < HOSTS.length && i < liveHostTab.size(); i++)
            schedules.put(liveHostTab.get(i), HOSTS[i]);
        // the last of those hosts is not on camera yet: the lobby covers that card and the table shows the schedule
        Integer offCamera = schedules.isEmpty() ? null : new ArrayList<>(schedules.keySet()).get(schedules.size() - 1);
        for (int i = 0; liveHostTab != null && i < liveHostTab.size(); i++)
            if (Configuration.gameName(liveHostTab.get(i)).equals("dragontiger")) { // the tab's first dragon tiger table has a host too
                schedules.put(liveHostTab.get(i), DRAGON_TIGER_HOST);
                break;
            }
        hosts.putAll(schedules);
        hosts.remove(offCamera);

        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                loop.execute(() -> sessions.put(conn, new Session(conn)));
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                loop.execute(() -> {
                    Session s = sessions.remove(conn);
                    if (s != null) s.seats.clear();
                });
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                loop.execute(() -> {
                    try {
                        Session s = sessions.get(conn);
                        if (s != null) handle(s, (ObjectNode) mapper.readTree(message));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                ex.printStackTrace();
                started.countDown();
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setReuseAddr(true);
    }

    /** Binds and returns once the server listens. */
    public void start() {
        server.start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        try {
            server.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        loop.shutdownNow();
    }

    public int getPort() {
        return server.getPort();
    }

    /** The studio's side: a host comes on camera at a table (a name) or leaves it (null); every player is told. */
    public void host(int table, String name) {
        loop.execute(() -> {
            if (name == null) {
                hosts.remove(table);
                broadcast("livehostleave", mapper.getNodeFactory().numberNode(table));
            } else {
                hosts.put(table, name);
                broadcast("livehostjoin", obj("table", table, "name", name));
            }
        });
    }

    public static void main(String[] args) {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        server.start();
        System.out.println("game server on ws://127.0.0.1:" + server.getPort() + "/");
    }

    // Messages

    private void handle(Session s, ObjectNode m) {
        String kind = m.path("kind").asText();
        if (kind.equals("auth")) {
            auth(s, m.path("token").asText(), m.path("operator").asText());
            return;
        }
        if (s.user == null)
            return;
        Table t = tables.get(m.path("table").asInt());
        switch (kind) {
            case "getbalance":
                send(s, "balance", obj("value", s.user.balance()));
                break;
            case "showlobby":
                showLobby(s);
                break;
            case "hosttables": {
                ArrayNode list = mapper.createArrayNode();
                for (Integer table : schedules.keySet())
                    list.add(obj("table", table, "host", hosts.get(table)));
                send(s, "hosttablessucceed", list);
                break;
            }
            case "livehostschedule": {
                ArrayNode list = mapper.createArrayNode();
                for (Map.Entry<Integer, String> h : schedules.entrySet())
                    list.add(obj("table", h.getKey(), "host", h.getValue(), "startHour", "00:00:00", "endHour", "23:59:59"));
                send(s, "livehostschedulesucceed", list);
                break;
            }
            case "limits": {
                // in the server's own table order (a group's main table first), whatever order they were asked in
                List<Integer> asked = new ArrayList<>();
                for (JsonNode id : m.path("tables")) asked.add(id.asInt());
                ArrayNode list = mapper.createArrayNode();
                for (int id : tables.keySet())
                    if (asked.contains(id))
                        list.add(limits(id));
                send(s, "limits", list);
                break;
            }
            case "servertime":
                send(s, "servertime", mapper.getNodeFactory().numberNode(System.currentTimeMillis()));
                break;
            case "enter":
                enter(s, t, m.path("limit").asLong());
                break;
            case "updatelimit":
                if (t != null && s.seats.containsKey(t.id) && limit(t.id, m.path("limit").asLong()) != null) {
                    s.seats.put(t.id, m.path("limit").asLong());
                    send(s, "tablelimit", obj(t, "id", s.seats.get(t.id)));
                    send(s, "betlimit", betLimits(t, s.seats.get(t.id)));
                }
                break;
            case "exit":
                if (t != null) s.seats.remove(t.id);
                break;
            case "vbet":
                bet(s, t, m);
                break;
            case "hit":
            case "stand":
            case "double":
            case "fold":
            case "split":
            case "insurance":
                if (t != null && t.game.equals("blackjack")) blackjackAction(s, t, kind, m.path("pos").asInt());
                break;
            case "emote":
                if (t != null)
                    for (Session other : seated(t))
                        send(other, "emotesucceed", obj("name", s.user.nickname, "avatar", "" + s.user.avatarId, "value", m.path("value").asInt(), "id", s.user.id));
                break;
            case "bethistory":
                betHistory(s, m.path("starttime").asLong(), m.path("endtime").asLong(Long.MAX_VALUE), m.path("pageindex").asInt());
                break;
            case "bundleresult":
            case "blackjackbundleresult": {
                ArrayNode bundle = bundles.get(m.path("bundleid").asLong());
                if (bundle != null && ownRecord(s, m.path("bundleid").asLong())) send(s, "bundleresult", bundle);
                else send(s, "bundleresulterr", mapper.getNodeFactory().numberNode(-10006));
                break;
            }
            case "userbetstats": {
                BigDecimal bet = BigDecimal.ZERO, back = BigDecimal.ZERO;
                for (ObjectNode r : records(s))
                    if (r.get("createTime").asLong() >= m.path("starttime").asLong()
                            && r.get("createTime").asLong() <= m.path("endtime").asLong(Long.MAX_VALUE)) {
                        bet = bet.add(r.get("betAmount").getDecimalValue());
                        back = back.add(r.get("returnAmount").getDecimalValue());
                    }
                send(s, "livebetstats", obj("betAmount", bet, "returnAmount", back));
                send(s, "minibetstats", obj("betAmount", BigDecimal.ZERO, "returnAmount", BigDecimal.ZERO));
                break;
            }
            case "createuserinfo":
                createUserInfo(s, m.path("name").asText().trim(), m.path("avatar").asText());
                break;
            case "updateavatar": {
                int id = parse(m.path("id").asText());
                if (id >= 1 && id <= 45) {
                    s.user.avatarId = id;
                    send(s, "updateAvatarSucceed", mapper.getNodeFactory().numberNode(id));
                }
                break;
            }
        }
    }

    private void auth(Session s, String token, String operator) {
        Users.User user = Users.byToken(token);
        if (user == null) {
            send(s, "authplayerfail", obj());
            return;
        }
        for (Session other : sessions.values())
            if (other != s && other.user == user) {
                send(other, "loginduplicated", obj());
                other.user = null;
                other.seats.clear();
            }
        s.user = user;
        s.operator = operator;
        send(s, "authplayersucceed", obj("id", user.id, "name", user.name, "nickname", user.name, "customNickname", user.nickname, "avatarId", user.avatarId, "riskId", user.riskId, "currency", user.currency));
        wake();
    }

    private void showLobby(Session s) {
        ArrayNode list = mapper.createArrayNode();
        for (Table t : tables.values())
            list.add(obj("id", t.id, "displayStatus", 1, "status", 1, "gameName", t.game, "dealerName", t.dealer, "dealerTableId", t.id, "ticks", betSeconds + 1, "dealerGameName", t.game, "isLiveHostOnline", hosts.containsKey(t.id)));
        send(s, "showlobby", list);
        for (Table t : tables.values()) {
            ObjectNode h = obj(t);
            h.putArray("list").addAll(new ArrayList<JsonNode>(t.history));
            send(s, "history", h);
        }
        // the login screen moves on to the shell when the operator flag arrives; the lobby sets up its back button by it
        send(s, "operatorflag", obj("operator", s.operator, "miniStatus", s.user.miniStatus));
    }

    private void createUserInfo(Session s, String name, String avatar) {
        int error = name.length() < 3 || name.length() > 12 ? -1 : 0;
        for (Users.User other : Users.ALL)
            if (other != s.user && other.nickname.equalsIgnoreCase(name)) error = -2;
        if (error != 0) {
            send(s, "createuserinfofailed", obj("error", error));
            return;
        }
        s.user.nickname = name;
        int id = parse(avatar);
        if (id >= 1 && id <= 45) s.user.avatarId = id;
        send(s, "createuserinfosucceed", mapper.getNodeFactory().textNode(name));
    }

    // Tables

    private void enter(Session s, Table t, long limitId) {
        if (t == null || limit(t.id, limitId) == null) {
            send(s, "entertablefailed", obj());
            return;
        }
        // the first player at a running table no one sits at or bet on gets that round afresh, as at a table no one ran
        boolean fresh = t.running && t.status == START_BET && seated(t).isEmpty() && t.bets.isEmpty();
        if (fresh) t.status = FINISH;
        s.seats.put(t.id, limitId);
        ObjectNode last = obj(t, "shoe", t.shoe, "roundid", t.roundId, "round", t.round, "status", t.status);
        if (t.powerup > 0 && t.status != START_BET) last.put("powerup", t.powerup);
        if (t.superapay != null && t.status != START_BET) last.put("superapay", t.superapay);
        send(s, "lastround", last);
        send(s, "tablelimit", obj(t, "id", limitId));
        send(s, "betlimit", betLimits(t, limitId));
        boolean fifteen = t.game.equals("threepicture") || t.game.contains("fantan");
        boolean newestFirst = fifteen || t.game.matches("super_hilo|roulette|super_roulette|sicbo|colordice|bull_fight|blackjack|fish_prawn_crab|xoc_dia");
        ObjectNode h = obj(t);
        ArrayNode value = h.putArray("value");
        List<ObjectNode> items = new ArrayList<>(t.history.subList(Math.max(0, t.history.size() - (fifteen ? 15 : 100)), t.history.size()));
        if (newestFirst) java.util.Collections.reverse(items);
        value.addAll(new ArrayList<JsonNode>(items));
        send(s, "trends", h); // the road of a good-road mini table comes only from trends
        send(s, fifteen ? "history15" : "history100", h);
        send(s, "ticks", obj(t, "value", betSeconds + 1));
        Map<String, BigDecimal> mine = t.bets.get(s);
        if (mine != null && t.status != FINISH) { // a returning player's stakes, while the round runs
            ObjectNode current = obj(t);
            ArrayNode list = current.putArray("value");
            for (Map.Entry<String, BigDecimal> b : mine.entrySet())
                list.add(obj("type", b.getKey(), "betAmount", b.getValue()));
            send(s, "currentbets", current);
        }
        if (t.status == START_BET) send(s, "pool", pool(t));
        if (t.game.equals("super_hilo")) send(s, "payouts", payouts(t));
        // super hi-lo: every place its shoe has dealt so far (none before a new shoe's first round deals); the others: this round's deals
        boolean hilo = t.game.equals("super_hilo") && (t.round > 1 || t.current != null);
        if (hilo || t.status == STOP_BET && t.current != null && t.dealt > 0 && !t.game.equals("blackjack")) {
            ObjectNode cards = obj(t);
            ArrayNode list = cards.putArray("value");
            List<String> shoe = DiceGames.dealt.get(t.id);
            if (hilo)
                for (int i = 0; i < shoe.size() - (t.current == null ? 0 : t.current.deals.size() - t.dealt); i++)
                    list.add(obj("card", shoe.get(i), "pos", i + 1));
            else
                for (int i = 0; i < t.dealt; i++)
                    list.add(obj("card", (String) t.current.deals.get(i)[1], "pos", (Integer) t.current.deals.get(i)[0]));
            send(s, "cards", cards);
        }
        if (t.status == STOP_BET && t.game.equals("blackjack")) { // each box's and the banker's cards so far, last card first
            ObjectNode cards = obj(t);
            ArrayNode list = cards.putArray("value");
            for (Map.Entry<Integer, List<String>> hand : t.hands.entrySet()) {
                List<String> dealt = new ArrayList<>(hand.getValue());
                java.util.Collections.reverse(dealt);
                list.add(obj("pos", hand.getKey(), "u", t.owners.get(hand.getKey()) == s, "value", dealt));
            }
            send(s, "cards", cards);
            if (t.turnTimeout != null && !t.turnTimeout.isDone() && t.owners.get(t.turns.getFirst()) == s) { // their own turn runs: its choices and the time left
                int seat = t.turns.getFirst();
                send(s, "actions", actions(t, seat));
                send(s, "actiondown", obj(t, "tick", Math.max(1, (t.turnTimeout.getDelay(TimeUnit.MILLISECONDS) + 999) / 1000), "pos", seat));
            }
        }
        if (schedules.containsKey(t.id)) // the table's host now: none while the scheduled host is off camera
            send(s, "livehost", obj(t, "value", hosts.containsKey(t.id) ? hosts.get(t.id) : ""));
        if (!t.running || fresh) {
            t.running = true;
            if (fresh) t.round--; // the same place in its shoe: a shoe's first round still lays out its deck
            startRound(t);
        }
    }

    /** A player is logged in: the tables no one runs start, so lobby cards count down and get results. */
    private void wake() {
        for (Table t : tables.values())
            if (!t.running) {
                t.running = true;
                startRound(t);
            }
    }

    private void startRound(Table t) {
        if (players().isEmpty()) {
            t.running = false;
            return;
        }
        if (t.round >= roundsPerShoe(t)) newShoe(t);
        t.round++;
        t.roundId = nextRoundId++;
        t.status = START_BET;
        t.bets.clear();
        t.current = null;
        t.superapay = null;
        t.dealt = t.powerup = 0;
        for (Session s : seated(t)) {
            send(s, "startbetsucceed", obj(t, "shoe", t.shoe, "roundid", t.roundId, "round", t.round));
            send(s, "pool", pool(t));
            if (t.game.equals("super_hilo")) send(s, "payouts", payouts(t));
        }
        t.tick = betSeconds;
        countdown(t);
    }

    /** Super hi-lo's shoe ends when its cards fill the panel's places. */
    private static int roundsPerShoe(Table t) {
        return t.game.equals("super_hilo") ? DiceGames.HILO_ROUNDS : ROUNDS_PER_SHOE;
    }

    /** The client keeps super hi-lo's trends over shoes (they are told apart by shoe), the others' start empty. */
    private void newShoe(Table t) {
        t.shoe++;
        t.round = 0;
        if (!t.game.equals("super_hilo")) t.history.clear();
        broadcast("newshoesucceed", mapper.getNodeFactory().numberNode(t.id));
    }

    private void countdown(Table t) {
        broadcast("countdown", obj(t, "tick", t.tick));
        if (t.tick-- > 0) { // a table no one sits at keeps a real second a tick; a fresh round ends this countdown
            long id = t.roundId;
            loop.schedule(() -> {
                if (t.roundId == id) countdown(t);
            }, seated(t).isEmpty() ? 1000 : tickMillis, TimeUnit.MILLISECONDS);
            return;
        }
        t.status = STOP_BET;
        for (Session s : seated(t))
            send(s, "stopbetsucceed", mapper.getNodeFactory().numberNode(t.id));
        if (System.currentTimeMillis() - t.shiftStart >= shiftMillis) { // the next dealer's shift: they deal this round
            t.shiftStart = System.currentTimeMillis();
            t.dealer = DEALERS[(java.util.Arrays.asList(DEALERS).indexOf(t.dealer) + 1 + rnd.nextInt(DEALERS.length - 1)) % DEALERS.length];
            broadcast("dealerchanged", obj(t, "name", t.dealer));
        }
        if (t.game.equals("blackjack")) {
            blackjackDeal(t);
            return;
        }
        t.current = deal(t);
        if (t.game.equals("super_roulette")) superNumbers(t);
        if (Configuration.super98Table(t.id) || t.game.contains("fantan")) powerup(t);
        loop.schedule(() -> dealNext(t), dealMillis, TimeUnit.MILLISECONDS);
    }

    /** Super roulette: when betting closes a few straight numbers get a higher payout for the round. */
    private void superNumbers(Table t) {
        ObjectNode pay = mapper.createObjectNode();
        for (int i = 0; i < 3; i++) pay.put("F" + rnd.nextInt(37), 50 * (1 + rnd.nextInt(10)));
        for (Session s : seated(t)) send(s, "superapay", obj(t, "value", pay));
        if (pay.has("F" + t.current.result)) t.current.pays("F" + t.current.result, pay.get("F" + t.current.result).asInt() + 1);
    }

    /**
     * Super98 and fan-tan tables: when betting closes a die of 1..12 is thrown; an 8 or a 9 raises
     * the winning payouts of the bets the table's super labels name (returns per unit, stake included).
     */
    private void powerup(Table t) {
        String[] cats = t.game.contains("fantan") ? new String[]{"F1", "F2", "F3", "F4"} : new String[]{"1", "2", "3", "4", "5", "8", "9", "10", "11"};
        double[] raised = t.game.contains("fantan") ? new double[]{7, 7, 7, 7} : new double[]{2.9, 3, 17, 23, 23, 17, 17, 17, 17};
        t.powerup = 1 + rnd.nextInt(12);
        if (t.powerup == 8 || t.powerup == 9) {
            t.superapay = mapper.createObjectNode();
            for (int i = 0; i < cats.length; i++) {
                t.superapay.put(cats[i], raised[i]);
                if (t.current.payout(cats[i]) > 1) t.current.pays(cats[i], raised[i]);
            }
        }
        for (Session s : seated(t)) {
            send(s, "powerup", obj(t, "value", t.powerup));
            if (t.superapay != null) send(s, "superapay", obj(t, "value", t.superapay));
        }
    }

    /**
     * Squeeze baccarat (after the first four cards), super three pictures and super fan-tan (after
     * all six): the players get a squeeze countdown, then the deal goes on. Cinematic tables tell it
     * by a notice.
     */
    private void squeeze(Table t, int tick) {
        for (Session s : seated(t))
            if (Configuration.gameType(t.id).equals("cinematic")) send(s, "notice", obj(t, "value", "squeezetimer," + t.dealt + "," + tick));
            else send(s, "actiondown", obj(t, "tick", tick, "pos", t.dealt));
        loop.schedule(() -> {
            if (tick > 0) squeeze(t, tick - 1);
            else dealNext(t);
        }, tickMillis, TimeUnit.MILLISECONDS);
    }

    private void dealNext(Table t) {
        boolean squeezed = t.game.matches("super_threepicture|super_fantan") ? t.dealt == 6
                : t.dealt == 4 && t.game.equals("baccarat") && Configuration.gameType(t.id).matches(".*squeeze.*|cinematic");
        if (squeezed && t.tick == -1) {
            t.tick = -2; // squeezed once this round
            squeeze(t, (int) (actionMillis / 1000));
            return;
        }
        if (t.dealt < t.current.deals.size()) {
            Object[] d = t.current.deals.get(t.dealt++);
            for (Session s : seated(t))
                send(s, "deal", obj(t, "pos", (Integer) d[0], "card", (String) d[1], "u", false));
            loop.schedule(() -> dealNext(t), dealMillis, TimeUnit.MILLISECONDS);
            return;
        }
        // the last card has come dealMillis ago: the result waits until the client shows it
        loop.schedule(() -> commit(t), t.current.deals.isEmpty() ? 0 : Math.max(0, showMillis - dealMillis), TimeUnit.MILLISECONDS);
    }

    private void commit(Table t) {
        t.status = FINISH;
        ObjectNode item = item(t, t.current);
        if (!t.current.notes.isEmpty()) { // bull fight: each side's rank and cards
            ObjectNode ranks = obj(t, "round", t.roundId);
            for (Map.Entry<String, Object> n : t.current.notes.entrySet()) ranks.put(n.getKey(), mapper.valueToTree(n.getValue()));
            for (Session s : seated(t)) send(s, "niuniuresult", ranks);
        }
        t.history.add(item);
        if (t.history.size() > 100) t.history.removeFirst();
        broadcast("commitsucceed", item);
        settle(t);
        // a virtual table's clip shows the result for 8 s (dice, then the lit spots) before the next round may start
        loop.schedule(() -> startRound(t), Configuration.gameType(t.id).startsWith("virtual") ? Math.max(resultMillis, 9000) : resultMillis, TimeUnit.MILLISECONDS);
    }

    private void bet(Session s, Table t, ObjectNode m) {
        if (t == null || !s.seats.containsKey(t.id)) return;
        String time = m.path("time").asText();
        Map<String, Integer> types = types(t.game);
        Map<String, BigDecimal> placed = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int error = t.status != START_BET || m.path("round").asLong() != t.roundId ? -10002 : 0;
        ObjectNode limit = limit(t.id, s.seats.get(t.id));
        Map<String, BigDecimal> mine = t.bets.containsKey(s) ? t.bets.get(s) : new LinkedHashMap<>();
        for (int i = 0; error == 0 && i < m.path("cat").size(); i++) {
            String cat = m.path("cat").get(i).asText();
            BigDecimal amount = m.path("amount").path(i).getDecimalValue();
            if (amount == null || amount.signum() <= 0 || !types.containsKey(cat)) {
                error = -10006;
                break;
            }
            BigDecimal onCat = amount.add(mine.containsKey(cat) ? mine.get(cat) : BigDecimal.ZERO);
            if (onCat.doubleValue() < limit.get("min").asDouble()) error = -10004;
            else if (onCat.doubleValue() > limit.get("max").asDouble()) error = -10005;
            placed.put(cat, amount);
            total = total.add(amount);
        }
        // blackjack deals a box only for its ante: a pair bet needs it (the history reads the pair from the box's cards)
        for (String cat : placed.keySet())
            if (error == 0 && t.game.equals("blackjack") && cat.startsWith("R") && !placed.containsKey("A" + cat.substring(1)) && !mine.containsKey("A" + cat.substring(1)))
                error = -10006;
        if (error == 0 && (placed.isEmpty() || !s.user.add(total.negate())))
            error = placed.isEmpty() ? -10006 : -10003;
        if (error != 0) {
            send(s, "betfail", obj(t, "time", time, "error", error));
            return;
        }
        for (Map.Entry<String, BigDecimal> b : placed.entrySet())
            mine.put(b.getKey(), b.getValue().add(mine.containsKey(b.getKey()) ? mine.get(b.getKey()) : BigDecimal.ZERO));
        t.bets.put(s, mine);
        send(s, "betsucceed", obj(t, "time", time));
        send(s, "balance", obj("value", s.user.balance()));
        for (Session other : seated(t)) send(other, "pool", pool(t));
    }

    /** Pays every session's bets of the round from the round's own result and records them. */
    private void settle(Table t) {
        for (Map.Entry<Session, Map<String, BigDecimal>> e : t.bets.entrySet()) {
            Session s = e.getKey();
            BigDecimal bet = BigDecimal.ZERO, reward = BigDecimal.ZERO;
            long bundleId = nextBundleId++;
            ArrayNode bundle = mapper.createArrayNode();
            ArrayNode payouts = mapper.createArrayNode();
            for (Map.Entry<String, BigDecimal> b : e.getValue().entrySet()) {
                double odds = t.current.payout(b.getKey());
                BigDecimal back = b.getValue().multiply(BigDecimal.valueOf(odds)).setScale(2, RoundingMode.DOWN);
                bet = bet.add(b.getValue());
                reward = reward.add(back);
                String cards = t.current.cards, result = t.current.result;
                if (t.game.equals("blackjack")) { // a box's bet reads its own hand (A11 the split one), last card first
                    List<String> hand = t.hands.get(parse(b.getKey().substring(1)));
                    cards = hand == null ? "" : CardGames.reversed(hand);
                    if (t.current.payout("A" + b.getKey().substring(1)) == 0.5) result = "fold"; // only a folded box's ante pays half
                }
                bundle.add(obj("type", b.getKey(), "code", types(t.game).get(b.getKey()), "result", result, "betAmount", b.getValue(), "returnAmount", back, "cards", cards, "allCards", t.current.cards, "firstTwoCards", t.current.firstTwoCards));
                payouts.add(obj("cat", b.getKey(), "payout", odds));
            }
            if (s.user == null) continue;
            s.user.add(reward);
            ObjectNode record = obj("id", bundleId, "gameId", gameId(t.id), "tableId", t.id, "shoeIndex", t.shoe,
                    "roundIndex", t.round, "createTime", System.currentTimeMillis(), "status", 1, "betAmount", bet,
                    "returnAmount", reward, "result", t.current.result, "cards", t.current.cards, "luckyNumber", 0,
                    "payouts", payouts);
            records(s).add(0, record);
            bundles.put(bundleId, bundle);
            if (s.seats.containsKey(t.id)) {
                send(s, "reward", obj(t, "reward", reward, "bet", bet));
                send(s, "balance", obj("value", s.user.balance()));
            }
        }
    }

    private void betHistory(Session s, long start, long end, int page) {
        ArrayNode list = mapper.createArrayNode();
        int skip = page * 20;
        for (ObjectNode r : records(s)) {
            long time = r.get("createTime").asLong();
            if (time < start || time > end || skip-- > 0) continue;
            if (list.size() == 20) break;
            list.add(r);
        }
        send(s, "bethistory", list);
    }

    // Blackjack: each seat with an ante is dealt two cards, acts in turn, then the banker draws to 17.

    private void blackjackDeal(Table t) {
        t.hands.clear();
        t.owners.clear();
        t.turns.clear();
        t.current = new Round();
        for (Map.Entry<Session, Map<String, BigDecimal>> e : t.bets.entrySet())
            for (String cat : e.getValue().keySet())
                if (cat.startsWith("A") && !t.hands.containsKey(parse(cat.substring(1)))) {
                    int seat = parse(cat.substring(1));
                    t.hands.put(seat, new ArrayList<>());
                    t.owners.put(seat, e.getKey());
                    t.turns.add(seat);
                }
        java.util.Collections.sort(t.turns);
        t.hands.put(50, new ArrayList<>());
        // one card at a time, dealMillis apart, as a dealer deals them
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 2; i++) order.addAll(t.turns);
        order.add(50);
        for (int k = 0; k < order.size(); k++) {
            int seat = order.get(k);
            loop.schedule(() -> blackjackCard(t, seat), k * dealMillis, TimeUnit.MILLISECONDS);
        }
        loop.schedule(() -> blackjackTurn(t), order.size() * dealMillis, TimeUnit.MILLISECONDS);
    }

    private void blackjackCard(Table t, int seat) {
        String card = CardGames.card(rnd);
        t.hands.get(seat).add(card);
        for (Session s : seated(t))
            send(s, "deal", obj(t, "pos", seat, "card", card, "u", t.owners.get(seat) == s));
    }

    static int blackjackPoint(List<String> hand) {
        int sum = 0, aces = 0;
        for (String c : hand) {
            int r = Math.min(CardGames.rank(c), 10);
            if (r == 1) aces++;
            sum += r;
        }
        return aces > 0 && sum + 10 <= 21 ? sum + 10 : sum;
    }

    private void blackjackTurn(Table t) {
        if (t.turnTimeout != null) t.turnTimeout.cancel(false);
        while (!t.turns.isEmpty() && blackjackPoint(t.hands.get(t.turns.getFirst())) >= 21) t.turns.removeFirst();
        if (t.turns.isEmpty()) {
            blackjackBanker(t);
            return;
        }
        int seat = t.turns.getFirst();
        Session owner = t.owners.get(seat);
        send(owner, "actions", actions(t, seat));
        for (Session s : seated(t))
            send(s, "actiondown", obj(t, "tick", (int) (actionMillis / 1000), "pos", seat));
        t.turnTimeout = loop.schedule(() -> blackjackAction(owner, t, "stand", seat), actionMillis, TimeUnit.MILLISECONDS);
    }

    /** What the seat's hand may do now: hit and stand always, double and fold on two cards, split on a pair, insurance under a banker's ace. */
    private ObjectNode actions(Table t, int seat) {
        ObjectNode actions = obj(t, "pos", seat);
        ArrayNode value = actions.putArray("value");
        value.add("0");
        value.add("1");
        if (t.hands.get(seat).size() == 2) {
            value.add("2");
            value.add("3");
        }
        if (unsplitPair(t, seat)) value.add("4");
        if (CardGames.rank(t.hands.get(50).get(0)) == 1) value.add("5");
        return actions;
    }

    /** An unsplit two-card pair of aces or eights: the client names that hand "Fold", so it is settled as one. */
    private static boolean unsplitPair(Table t, int seat) {
        List<String> hand = t.hands.get(seat);
        return hand.size() == 2 && seat % 10 == 0 && !t.hands.containsKey(seat + 1) && CardGames.rank(hand.get(0)) == CardGames.rank(hand.get(1))
                && (CardGames.rank(hand.get(0)) == 1 || CardGames.rank(hand.get(0)) == 8);
    }

    private void blackjackAction(Session s, Table t, String action, int seat) {
        if (t.status != STOP_BET || t.turns.isEmpty() || t.turns.getFirst() != seat || t.owners.get(seat) != s) {
            if (!action.equals("stand") && !action.equals("fold")) send(s, action + "failed", obj(t));
            return;
        }
        Map<String, BigDecimal> mine = t.bets.get(s);
        BigDecimal ante = mine.get("A" + seat);
        List<String> hand = t.hands.get(seat);
        switch (action) {
            case "hit":
                blackjackCard(t, seat);
                if (blackjackPoint(hand) < 21) {
                    blackjackTurn(t); // the same seat acts again
                    return;
                }
                break;
            case "double":
                if (hand.size() != 2 || !s.user.add(ante.negate())) {
                    send(s, "doublefailed", obj(t));
                    return;
                }
                mine.put("D" + seat, ante);
                send(s, "doublesucceed", obj(t, "value", ante.toPlainString()));
                blackjackCard(t, seat);
                break;
            case "insurance": {
                BigDecimal half = ante.divide(BigDecimal.valueOf(2), 2, RoundingMode.DOWN);
                if (CardGames.rank(t.hands.get(50).get(0)) != 1 || mine.containsKey("B" + seat) || !s.user.add(half.negate())) {
                    send(s, "insurancefailed", obj(t));
                } else {
                    mine.put("B" + seat, half);
                    send(s, "insurancesucceed", obj(t, "value", half.toPlainString()));
                }
                return;
            }
            case "split":
                // the pair becomes two hands, seat and seat + 1, each with the ante and a new card
                if (hand.size() != 2 || CardGames.rank(hand.get(0)) != CardGames.rank(hand.get(1)) || seat % 10 != 0 || t.hands.containsKey(seat + 1) || !s.user.add(ante.negate())) {
                    send(s, "splitfailed", obj(t));
                    return;
                }
                t.current.pays("R" + seat, 12);
                mine.put("A" + (seat + 1), ante);
                t.hands.put(seat + 1, new ArrayList<>(hand.subList(1, 2)));
                hand.remove(1);
                t.owners.put(seat + 1, s);
                t.turns.add(1, seat + 1);
                send(s, "splitSucceed", obj(t, "value", ante.toPlainString()));
                for (Session other : seated(t))
                    send(other, "split", obj(t, "pos", seat));
                blackjackCard(t, seat);
                blackjackCard(t, seat + 1);
                blackjackTurn(t);
                return;
            case "fold":
                mine.put("fold" + seat, BigDecimal.ZERO);
                break;
        }
        for (Session other : seated(t))
            send(other, "actiondown", obj(t, "tick", 0, "pos", seat));
        t.turns.removeFirst();
        loop.schedule(() -> blackjackTurn(t), dealMillis, TimeUnit.MILLISECONDS);
    }

    private void blackjackBanker(Table t) {
        List<String> banker = t.hands.get(50);
        if (blackjackPoint(banker) < 17) { // the banker draws one card at a time too
            blackjackCard(t, 50);
            loop.schedule(() -> blackjackBanker(t), dealMillis, TimeUnit.MILLISECONDS);
            return;
        }
        int bp = blackjackPoint(banker);
        boolean bankerBlackjack = bp == 21 && banker.size() == 2;
        Round r = t.current;
        boolean[] won = new boolean[4];
        StringBuilder cards = new StringBuilder(), firstTwo = new StringBuilder();
        for (Map.Entry<Integer, List<String>> h : t.hands.entrySet()) {
            int seat = h.getKey();
            List<String> hand = h.getValue();
            for (int i = hand.size() - 1; i >= 0; i--) cards.append(i == hand.size() - 1 ? (cards.length() > 0 ? "$" : "") + seat + "#" : "").append(hand.get(i));
            if (seat % 10 == 0) // each box's first two cards as dealt, last first (a split pair's second card heads seat + 1)
                firstTwo.append(firstTwo.length() > 0 ? "$" : "").append(seat).append('#')
                        .append(t.hands.containsKey(seat + 1) ? t.hands.get(seat + 1).get(0) : hand.get(1)).append(hand.get(0));
            if (seat == 50) continue;
            int p = blackjackPoint(hand);
            boolean blackjack = p == 21 && hand.size() == 2;
            Session owner = t.owners.get(seat);
            boolean folded = t.bets.get(owner).containsKey("fold" + seat) || unsplitPair(t, seat);
            double odds = folded ? 0.5 : p > 21 ? 0 : blackjack && !bankerBlackjack ? 2.5
                    : bp > 21 || p > bp ? 2 : p == bp ? 1 : 0;
            won[seat / 10 - 1] = odds > 1;
            r.pays("A" + seat, odds);
            r.pays("D" + seat, folded ? 0 : odds);
            if (bankerBlackjack) r.pays("B" + seat, 3);
            if (CardGames.rank(hand.get(0)) == CardGames.rank(hand.get(1))) r.pays("R" + seat, 12);
        }
        r.result = Round.flags(4, won);
        r.cards = cards.toString();
        r.firstTwoCards = firstTwo.toString();
        for (Map<String, BigDecimal> mine : t.bets.values())
            mine.keySet().removeIf(cat -> cat.startsWith("fold"));
        commit(t);
    }

    // Helpers

    private Round deal(Table t) {
        Round r = CardGames.types(t.game) != null ? CardGames.deal(t.game, t.id, rnd) : DiceGames.deal(t.game, t.id, t.round, rnd);
        return r;
    }

    private static Map<String, Integer> types(String game) {
        if (game.equals("blackjack")) {
            Map<String, Integer> t = new LinkedHashMap<>();
            for (int seat = 10; seat <= 40; seat += 10) {
                t.put("A" + seat, 10701);
                t.put("A" + (seat + 1), 10701);
                t.put("R" + seat, 10702);
            }
            return t;
        }
        Map<String, Integer> t = CardGames.types(game);
        return t != null ? t : DiceGames.types(game);
    }

    /** Every bet type's stake at the table this round, all players together: the pool bars. */
    private ObjectNode pool(Table t) {
        Map<String, BigDecimal> total = new LinkedHashMap<>();
        for (Map<String, BigDecimal> mine : t.bets.values())
            for (Map.Entry<String, BigDecimal> b : mine.entrySet()) total.merge(b.getKey(), b.getValue(), BigDecimal::add);
        ObjectNode pool = obj(t);
        ArrayNode cats = pool.putArray("cat"), amounts = pool.putArray("amount");
        for (Map.Entry<String, BigDecimal> b : total.entrySet()) {
            cats.add(b.getKey());
            amounts.add(b.getValue());
        }
        return pool;
    }

    /** Super hi-lo: what each bet pays on the next card, from the card shown. */
    private ObjectNode payouts(Table t) {
        ObjectNode payouts = obj(t);
        ArrayNode list = payouts.putArray("value");
        for (Map.Entry<String, Double> p : DiceGames.hiloPayouts(t.id, t.round).entrySet())
            list.add(obj("cat", p.getKey(), "payout", p.getValue()));
        return payouts;
    }

    private ObjectNode item(Table t, Round r) {
        return obj(t, "result", r.result, "roundid", t.roundId, "shoe", t.shoe, "round", t.round, "cards", r.cards);
    }

    /** Three limits per table; ids are table * 10 + 1..3. */
    private ObjectNode limits(int table) {
        ObjectNode tl = obj("table", table);
        ArrayNode list = tl.putArray("limits");
        int[][] levels = {{10, 5000}, {50, 20000}, {200, 50000}};
        for (int i = 0; i < levels.length; i++) {
            ObjectNode l = obj("id", table * 10L + i + 1, "min", levels[i][0], "max", levels[i][1]);
            list.add(l);
            ArrayNode chips = l.putArray("chips");
            // the first five chip values the client knows from the limit's minimum up
            for (double c : new double[]{1, 5, 10, 50, 100, 500, 1000, 5000, 10000, 50000, 100000})
                if (c >= levels[i][0] && chips.size() < 5) chips.add(c);
        }
        return tl;
    }

    private ObjectNode limit(int table, long id) {
        for (JsonNode l : limits(table).get("limits"))
            if (l.get("id").asLong() == id) return (ObjectNode) l;
        return null;
    }

    private ArrayNode betLimits(Table t, long limitId) {
        ObjectNode limit = limit(t.id, limitId);
        ArrayNode list = mapper.createArrayNode();
        for (int code : new java.util.TreeSet<>(types(t.game).values()))
            list.add(obj("table", t.id, "code", code, "min", limit.get("min").asDouble(), "max", limit.get("max").asDouble()));
        return list;
    }

    private int gameId(int table) {
        String game = Configuration.gameName(table);
        switch (game) {
            case "baccarat":
                boolean squeeze = Configuration.gameType(table).contains("squeeze");
                if (Configuration.super98Table(table)) return squeeze ? 201 : 101;
                if (squeeze) return Configuration.isCommissionBaccarat(table) ? 21 : 401;
                return Configuration.isCommissionBaccarat(table) ? 1 : 301;
            default:
                String[] names = {"dragontiger", "sicbo", "roulette", "sevenup", "threepicture", "colordice", "blackjack",
                        "fantan", "super_threepicture", "fabulous4", "super_fantan", "super_hilo", "bull_fight",
                        "fish_prawn_crab", "xoc_dia", "super_roulette", "lucky_baccarat"};
                int[] ids = {2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 24, 501};
                return ids[java.util.Arrays.asList(names).indexOf(game)];
        }
    }

    private List<ObjectNode> records(Session s) {
        return betRecords.computeIfAbsent(s.user.name, k -> new ArrayList<>());
    }

    private boolean ownRecord(Session s, long id) {
        for (ObjectNode r : records(s))
            if (r.get("id").asLong() == id) return true;
        return false;
    }

    private List<Session> seated(Table t) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values())
            if (s.user != null && s.seats.containsKey(t.id)) list.add(s);
        return list;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** An object of the given name, value pairs. */
    private ObjectNode obj(Object... pairs) {
        ObjectNode node = mapper.createObjectNode();
        for (int i = 0; i < pairs.length; i += 2)
            node.put((String) pairs[i], pairs[i + 1] instanceof JsonNode ? (JsonNode) pairs[i + 1] : mapper.valueToTree(pairs[i + 1]));
        return node;
    }

    /** The same, for a message about table t. */
    private ObjectNode obj(Table t, Object... pairs) {
        ObjectNode node = obj(pairs);
        node.put("table", t.id);
        return node;
    }

    /** Every logged-in player, at a table or not: a table's round news reaches lobby cards and good-road reminders. */
    private void broadcast(String kind, JsonNode content) {
        for (Session s : sessions.values())
            if (s.user != null) send(s, kind, content);
    }

    /** The players logged in. */
    private List<Session> players() {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values())
            if (s.user != null) list.add(s);
        return list;
    }

    private void send(Session s, String kind, JsonNode content) {
        ObjectNode frame = obj("kind", kind, "content", content);
        if (s.socket.isOpen()) s.socket.send(frame.toString());
    }
}
