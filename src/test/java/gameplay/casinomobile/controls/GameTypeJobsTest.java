/*
 * Drives one game-type view at a time against the test game server and waits for what that table's
 * rounds should show: super numbers, squeeze cards, pool bars, dealt cards, dice, payouts, shoe
 * places, hand labels, ranks, beads and emoticons. Most tests go through play(), which gives each
 * body a fresh JobsHarness and always stops it. The super-roulette and emoticon tests instead sit
 * through the shared TableExtrasJobsTest helper and poll with until(), and stop() tears that
 * helper down after every test. Timings are set on app.server before login or sit, so a table's
 * round lengths are fixed before the view sees its first round. Private fields of views, panels
 * and the server are read by reflection, and any reflection failure fails the test.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.basic.SuperHiloPanel;
import gameplay.casinomobile.controls.basic.ThreepicturesCards;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.controls.betarea.SuperHiloBetArea;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import gameplay.casinomobile.controls.textfields.LabelAmount;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;
import stubs.Users;

/** The per-game-type jobs at a table: blackjack actions, roulette's French sector and saved bets, super numbers, the squeeze card, emoticons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameTypeJobsTest {
    /**
     * Helper reused from another test class: its sit, settle, stop and shell give the tests that
     * do not use JobsHarness a table and a game server.
     */
    private final TableExtrasJobsTest at = new TableExtrasJobsTest();

    @After
    public void stop() {
        at.stop();
    }

    /**
     * Polls at most 40 times, calling at.settle(100) between checks and stopping as soon as done
     * holds. It then asserts done once more, so a condition still false after the 40th settle
     * fails the test.
     */
    private void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) at.settle(100);
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private void betOn(Game game, String type) throws Exception {
        // The pile bound to a bet type lives in ActionsManager's private mPilesSimple map, so it
        // is read by reflection. A type missing from that map gives a null pile, which is passed
        // on as is.
        Field piles = ActionsManager.class.getDeclaredField("mPilesSimple");
        piles.setAccessible(true);
        ChipsPileSimple pile = ((Map<String, ChipsPileSimple>) piles.get(game.mActionsManager)).get(type);
        game.betOn(type, pile);
    }

    /**
     * Sits demo at the table, waits for the round's START_BET status, then bets on each type in
     * the order given. With no types it only waits for betting to open.
     */
    private GameFragment sitAndBet(int table, String... types) throws Exception {
        GameFragment fragment = at.sit("demo", table);
        Game game = fragment.mGame;
        until(() -> game.gameInfo.status == GameInfo.START_BET);
        for (String type : types) betOn(game, type);
        return fragment;
    }

    @Test
    public void superRouletteShowsTheRoundsSuperNumbersWhenBettingCloses() throws Exception {
        // No bet types are passed, so this only waits for betting to open before watching the
        // super-number view.
        SuperRouletteGame game = (SuperRouletteGame) sitAndBet(613).mGame;
        until(() -> game.rouletteSuperNumberView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void squeezeCardDraggedUpPastHalfOpensBeforeTheCountdownEnds() throws Exception {
        JobsHarness app = new JobsHarness();
        try {
            // Long betting keeps the round open while the bet is placed and confirmed.
            app.server.betSeconds = 25;
            app.server.actionMillis = 100_000; // a squeeze countdown of 101 ticks
            SqueezeBaccaratGame game = (SqueezeBaccaratGame) app.login("demo", null).sit(31);
            app.player.manualSqueeze = true; // the player's setting (its default)
            // Balance taken before the bet, so a drop below it proves the server took the stake.
            BigDecimal before = app.player.balance;
            JobsHarness.tapSpot(game, "1");
            ((View) JobsHarness.field(game.rightPanel, "confirmButton")).performClick();
            // Both conditions are needed: nothing is left pending in the summary, and the wallet
            // has gone down.
            app.until(() -> game.summary.getTotalPending().signum() == 0 && app.player.balance.compareTo(before) < 0);

            CardCurlView card = game.squeezeCard;
            app.until(() -> card.getVisibility() == View.VISIBLE && card.getHeight() > 0);
            // No banker card is counted before the drag, so the count of 1 below can only come
            // from the gesture.
            assertEquals(0, game.bankerCounter.cardSize());
            // One gesture with a single down time: press at 90% of the card's height, move to 10%
            // and lift there. That drags 80% of the height upward, well past half.
            long now = SystemClock.uptimeMillis();
            float h = card.getHeight();
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, h * 0.9f, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, h * 0.1f, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 10, h * 0.1f, 0));
            app.until(() -> game.bankerCounter.cardSize() == 1);
            // the banker's card is open while the countdown runs and the player's cards stay covered
            assertTrue(game.enableSqueeze && game.countdown.getVisibility() == View.VISIBLE);
            assertEquals(0, game.playerCounter.cardSize());
        } finally {
            app.stop();
        }
    }

    /** A game view at the table, entered through the lobby as a player does, with the server's timings set first. */
    private interface Play { void run(JobsHarness app) throws Exception; }

    private void play(Play play) throws Exception {
        JobsHarness app = new JobsHarness();
        try {
            play.run(app);
        } finally {
            app.stop();
        }
    }

    @Test
    public void poolBarsShowTheStakesTheTablesPlayersConfirmed() throws Exception {
        play(app -> {
            // Opening betting is left to the harness's sit. The stake text is formatted from the
            // selected chip with the same currencyFormatK the pool bar uses, so the two strings
            // can be compared exactly.
            BaccaratGame game = (BaccaratGame) app.login("demo", null).sit(1);
            JobsHarness.tapSpot(game, "1");
            String stake = game.currencyFormatK(game.leftPanel.selectedChip.value.floatValue());
            ((View) JobsHarness.field(game.rightPanel, "confirmButton")).performClick();
            // Passes only when the banker pool bar shows exactly this one confirmed stake, which
            // ties the spot tapped as "1" to that pool.
            app.until(() -> stake.equals(game.bankerPoolAmount.getText().toString()));
        });
    }

    @Test
    public void aRoundsDealtCardsShowOnceTheyFadeIn() throws Exception {
        play(app -> {
            // Short betting brings the deal soon after sitting.
            app.server.betSeconds = 2;
            BaccaratGame game = (BaccaratGame) app.login("demo", null).sit(1);
            // Every child of cardsHolderSmall is cast to ImageView. The check passes once any card
            // is fully faded in on both counts: view alpha 1 and image alpha 255.
            app.until(() -> {
                for (int i = 0; i < game.cardsHolderSmall.getChildCount(); i++) {
                    android.widget.ImageView card = (android.widget.ImageView) game.cardsHolderSmall.getChildAt(i);
                    if (card.getAlpha() == 1 && card.getImageAlpha() == 255) return true;
                }
                return false;
            });
        });
    }

    @Test
    public void super98ThrowsItsPowerUpDieWhenBettingCloses() throws Exception {
        play(app -> {
            BaccaratSuper98Game game = (BaccaratSuper98Game) app.login("demo", null).sit(113);
            // Right after sitting the die is INVISIBLE, not GONE. Only a later round stage makes
            // it VISIBLE.
            assertEquals(View.INVISIBLE, game.dice.getVisibility());
            app.until(() -> game.dice.getVisibility() == View.VISIBLE);
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void superHiLoShowsWhatEachBetPaysOnTheNextCard() throws Exception {
        play(app -> {
            SuperHiloGame game = (SuperHiloGame) app.login("demo", null).sit(14);
            // mPayout holds one label per bet type and is read by reflection.
            Map<String, android.widget.TextView> labels = (Map<String, android.widget.TextView>) JobsHarness.field(game.betArea, "mPayout");
            // The "X" label must match exactly. For "B" only the "Pays " prefix is checked, so any
            // amount passes.
            app.until(() -> labels.get("X").getText().toString().equals("Pays 12.61") && labels.get("B").getText().toString().startsWith("Pays "));
        });
    }

    @Test
    public void superHiLoEnteredMidShoeShowsEveryPlaceItsShoeDealtThenDealsTheNextAndCountsThem() throws Exception {
        play(app -> {
            app.server.betSeconds = 60; // a table no one sits at keeps a real second a tick: still mid-shoe however slow the login
            SuperHiloPanel panel = ((SuperHiloBetArea) app.login("demo", null).sit(14).betArea).card_panel;
            int entered = placed(panel).size(); // the stand-in plays a table's first rounds before anyone comes
            // At least two places are already shown at entry, so the panel carries the shoe's
            // earlier cards.
            assertTrue(entered >= 2);
            app.server.resultMillis = 30_000; // the panel keeps these cards while they are counted
            // Waits for exactly one new card: the next deal.
            app.until(() -> placed(panel).size() == entered + 1);
            // The keys are distinct integers. With entered + 1 of them, the smallest 1 and the
            // largest entered + 1, the places run 1..entered + 1 with no gap.
            List<Integer> places = new ArrayList<>(placed(panel).keySet());
            Collections.sort(places);
            assertEquals(1, (int) places.get(0));
            assertEquals(entered + 1, (int) places.get(places.size() - 1));
            // The isEmpty guard keeps parseInt from running on a blank Hi label. The check passes
            // once hi + lo + tie equals the number of cards on the panel.
            app.until(() -> !panel.textTotalHi.getText().toString().isEmpty() && placed(panel).size() == Integer.parseInt(panel.textTotalHi.getText().toString())
                    + Integer.parseInt(panel.textTotalLo.getText().toString()) + Integer.parseInt(panel.textTotalTie.getText().toString()));
        });
    }

    @Test
    public void superHiLoEnteredAtANewShoesFirstBettingDealsThatShoesOwnPlaces() throws Exception {
        play(app -> {
            // The server's private tables map is read by reflection. Key 14 is autoboxed to match
            // the table id.
            Object table = ((Map<?, ?>) JobsHarness.field(app.server, "tables")).get(14);
            Field round = table.getClass().getDeclaredField("round");
            round.setAccessible(true);
            round.setInt(table, 11); // its shoe's last round dealt: the table begins a new shoe as the player logs in
            app.server.betSeconds = 60; // that first round still takes bets when the player comes
            app.login("demo", null);
            // Once logged in, betting is cut to one second so the new shoe's rounds come quickly.
            app.server.betSeconds = 1;
            SuperHiloPanel panel = ((SuperHiloBetArea) app.sit(14).betArea).card_panel;
            // Seven or more places must be dealt before the places are checked.
            app.until(() -> placed(panel).size() >= 7);
            List<Integer> places = new ArrayList<>(placed(panel).keySet());
            Collections.sort(places);
            assertEquals(1, (int) places.get(0));
            // Together with the first place being 1, last place == count means the places are
            // exactly 1..n. Every card is from the new shoe and none is carried over from the old
            // one.
            assertEquals(places.size(), (int) places.get(places.size() - 1));
        });
    }

    /** The super hi-lo panel's cards by place (a new shoe gives it a new table of them). */
    @SuppressWarnings("unchecked")
    private static Map<Integer, FullCardView> placed(SuperHiloPanel panel) {
        // The map is read again on every call rather than held, because a new shoe replaces it.
        // Reflection failures become an unchecked exception so the helper works inside
        // BooleanSupplier lambdas.
        try {
            return (Map<Integer, FullCardView>) JobsHarness.field(panel, "cards");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void threePicturesDeskGroupsAndLabelsHoldTheResultsHands() throws Exception {
        play(app -> {
            app.server.betSeconds = 25;
            ThreepicturesGame game = (ThreepicturesGame) app.login("demo", null).sit(68);
            app.server.resultMillis = 30_000; // no next round clears the desk
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the view's desk reset 1.5 s after betting opens, before the deal
            // Read after the desk reset, this is the round betting is open for, whose result is
            // awaited next.
            long round = game.gameInfo.roundId;
            // The roads are read from the current fragment's private mHistory by reflection.
            RoundResults<?> roads = (RoundResults<?>) JobsHarness.field(app.current(), "mHistory");
            // A one-element array, because the polling lambda cannot assign a local.
            ThreepicturesResult[] result = {null};
            app.until(() -> {
                // Scans every result and keeps the last whose roundId matches.
                for (Object r : roads.value)
                    if (((ThreepicturesResult) r).roundId == round) result[0] = (ThreepicturesResult) r;
                return result[0] != null;
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // cards and points land 4 s after their deal
            ThreepicturesCards desk = (ThreepicturesCards) game.desk;
            Map<Integer, FullCardView> cards = (Map<Integer, FullCardView>) JobsHarness.field(desk, "cards");
            // The result's cards hold one "#"-separated group per hand. hands[n - 1] is hand n.
            String[] hands = result[0].cards.split("#");
            for (int hand = 1; hand <= 4; hand++) { // hand n at places n, n + 4, n + 8 (the dealer's 4, 8, 12)
                List<String> shown = new ArrayList<>(), dealt = new ArrayList<>();
                // Shown and dealt codes are both sorted, so only the card set is compared, not the
                // order. Dealt codes are lowercased to match getCode.
                for (int pos = hand; pos <= 12; pos += 4) shown.add(cards.get(pos).getCode());
                for (String card : History.parseCards(hands[hand - 1])) dealt.add(card.toLowerCase());
                Collections.sort(shown);
                Collections.sort(dealt);
                assertEquals(dealt, shown);
                // The hand's label must read exactly what ThreepicturesResult.stringify gives for
                // that hand with false as its last argument.
                assertEquals(ThreepicturesResult.stringify(game.getContext(), hands[hand - 1], false), desk.mText.get(hand).getText().toString());
            }
        });
    }

    @Test
    public void bullFightShowsBothSidesRanks() throws Exception {
        play(app -> {
            // The result stays up for 3 s, long enough for both ranks to be read.
            app.server.resultMillis = 3000;
            BullFightGame game = (BullFightGame) app.login("demo", null).sit(308);
            // Passes once both the red and the blue rank labels have any text.
            app.until(() -> game.cardsPanel.redBullRank.getText().length() > 0 && game.cardsPanel.blueBullRank.getText().length() > 0);
        });
    }

    @Test
    public void superFantanSqueezesItsFifthCardIntoTheBeadsBeforeTheCountdownEnds() throws Exception {
        play(app -> {
            app.server.betSeconds = 25; // betting outlasts the view's counter reset 1.5 s after it opens
            app.server.actionMillis = 100_000; // a squeeze countdown of 101 ticks
            SuperFantanGame game = (SuperFantanGame) app.login("demo", null).sit(305);
            app.until(() -> game.squeezeCard.getVisibility() == View.VISIBLE);
            // Held as Object because counted() reads its private map by reflection.
            Object beads = ((gameplay.casinomobile.controls.betarea.SuperFantanBetArea) game.betArea).beadPanel;
            // Waits for the fifth bead position to be counted.
            app.until(() -> counted(beads, 5));
            // The fifth card is counted while the countdown still shows and before any sixth, so
            // it came from the squeeze.
            assertTrue(game.countdown.getVisibility() == View.VISIBLE && !counted(beads, 6));
        });
    }

    @Test
    public void sicboTakesABetOnASpecificTriple() throws Exception {
        play(app -> {
            SicboGame game = (SicboGame) app.login("demo", null).sit(54);
            BigDecimal before = app.player.balance;
            // "D6" is the spot for this triple bet. Acceptance is checked as in the squeeze test:
            // nothing pending and the balance lowered.
            JobsHarness.tapSpot(game, "D6");
            ((View) JobsHarness.field(game.rightPanel, "confirmButton")).performClick();
            app.until(() -> game.summary.getTotalPending().signum() == 0 && app.player.balance.compareTo(before) < 0);
        });
    }

    @Test
    public void fantanBoardAndRoadsCountTheBeadsThatDecidedTheFan() throws Exception {
        play(app -> {
            // Short betting and a 100 ms deal make the result arrive quickly.
            app.server.betSeconds = 5;
            app.server.dealMillis = 100;
            FantanGame game = (FantanGame) app.login("demo", null).sit(10);
            app.server.resultMillis = 30_000; // the board keeps this round's count until the next round
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the view's counter reset 1.5 s after betting opens
            long round = game.gameInfo.roundId; // the round betting is open for: the board counts its beads
            // Roads are newest first, so the wait ends once the head is this round's result.
            app.until(() -> roads(app).get(0).roundId == round);
            // Each result's fan must be ((total − 1) mod 4) + 1. For example, a total of 9 gives 8
            // % 4 = 0, so fan 1, and 12 gives 11 % 4 = 3, so fan 4. The cards string is the
            // assertion message.
            for (FantanResult result : roads(app))
                assertEquals(result.cards, result.fan(), (result.getTotalValue() - 1) % 4 + 1);
            // The count is captured as text before the beads land, to compare with the board's
            // label.
            String count = "" + roads(app).get(0).getTotalValue();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the beads land 4 s after their card
            assertEquals(count, ((FantanBetArea) game.betArea).beadPanel.total_txt.getText().toString());

            // the summary's labels: the totals bare, as their layout sets them; a label with no such setting shows the symbol
            game.summary.setTotalPending(BigDecimal.TEN);
            // The pending total uses the symbol-less formatter.
            assertEquals(Configuration.currencyFormatterNonSymbol.format(BigDecimal.TEN),
                    ((SummaryNoHeader) game.summary).totalPending.amount.getText().toString());
            // A LabelAmount built with only an amountLabel attribute shows the zero amount through
            // currencyFormatter, the one with the symbol.
            LabelAmount win = new LabelAmount(game.getContext(),
                    Robolectric.buildAttributeSet().addAttribute(R.attr.amountLabel, "Win").build());
            assertEquals(Configuration.currencyFormatter.format(BigDecimal.ZERO), win.amount.getText().toString());
        });
    }

    /** The table's roads, newest first (fan-tan puts each result at the head). */
    @SuppressWarnings("unchecked")
    private static List<FantanResult> roads(JobsHarness app) {
        try {
            // A cast through List<?> retypes the raw value list as FantanResult without a checked
            // conversion.
            return (List<FantanResult>) (List<?>) ((RoundResults<?>) JobsHarness.field(app.current(), "mHistory")).value;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the bead panel counts the card at that position. */
    private static boolean counted(Object beads, int pos) {
        try {
            // A position counts once the bead panel's private result map has it as a key.
            return ((Map<?, ?>) JobsHarness.field(beads, "result")).containsKey(pos);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void superThreePicturesSqueezesThePlayersThirdCardBeforeTheCountdownEnds() throws Exception {
        play(app -> {
            // Long betting and a 100 000 ms action time, as in the other squeeze tests, keep the
            // countdown up through the squeeze.
            app.server.betSeconds = 25;
            app.server.actionMillis = 100_000;
            SuperThreepicturesGame game = (SuperThreepicturesGame) app.login("demo", null).sit(72);
            app.until(() -> game.squeezeCard.getVisibility() == View.VISIBLE);
            // The player's third card must arrive while the countdown still shows and the banker
            // holds only 2.
            app.until(() -> game.playerCounter.cardSize() == 3);
            assertTrue(game.countdown.getVisibility() == View.VISIBLE);
            assertEquals(2, game.bankerCounter.cardSize());
        });
    }

    @Test
    public void anotherPlayersEmoticonShowsInTheFeedAndNoBetMeansNoEmoticon() throws Exception {
        // Sits without betting, so the emoticon tap below must be refused.
        GameFragment table = at.sit("demo", 1);
        View view = table.mGame.emoticonView;
        ((AdapterView<?>) view.findViewById(R.id.emoticons_gallery)).performItemClick(null, 0, 0);
        assertTrue(ShadowToast.showedToast(view.getContext().getString(R.string.require_bet_for_emoticons)));

        Users.User bob = Users.find("bob");
        // Counts down once bob's emote has been sent.
        final CountDownLatch sent = new CountDownLatch(1);
        // A second player, bob, on a raw WebSocket to the same loopback game server port the table
        // uses.
        WebSocketClient other = new WebSocketClient(new URI("ws://127.0.0.1:" + at.shell.game.getPort() + "/")) {
            // Authenticates as soon as the socket opens.
            public void onOpen(ServerHandshake h) { send("{\"kind\":\"auth\",\"token\":\"" + bob.token() + "\"}"); }
            public void onMessage(String m) {
                // Sends the emote to table 1 only after a reply containing "authplayersucceed", so
                // it is never sent before bob is authenticated.
                if (m.contains("authplayersucceed")) { send("{\"kind\":\"emote\",\"table\":1,\"value\":7}"); sent.countDown(); }
            }
            public void onClose(int c, String r, boolean remote) { }
            public void onError(Exception e) { }
        };
        other.connectBlocking();
        // Waits up to 5 s for the emote to be sent. If it is not, the test fails here.
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        android.view.ViewGroup feed = view.findViewById(R.id.live_feed_emoticon_container);
        // Exactly one entry in the feed: bob's emote, since demo's own tap was refused.
        until(() -> feed.getChildCount() == 1);
        // Closes bob's socket before the check, so no connection outlives the test.
        other.closeBlocking();
        // The feed entry's name reads bob's nickname followed by a colon.
        assertEquals(bob.nickname + ":", ((android.widget.TextView) feed.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
    }
}
