package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBetUtils;
import gameplay.casinomobile.domains.GameInfo;
import stubs.Users;
import stubs.gameserver.GameServer;

/** The per-game-type jobs at a table: blackjack actions, roulette's French sector and saved bets, super numbers, emoticons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameTypeJobsTest {
    private final TableExtrasJobsTest at = new TableExtrasJobsTest();

    @After
    public void stop() {
        at.stop();
    }

    private void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) at.settle(100);
        assertTrue(done.getAsBoolean());
    }

    /** The stand-in's next cards: suit and rank indexes ("SHDC", "A23456789TJQK") taken in turn. */
    private void nextCards(int... picks) throws Exception {
        final LinkedList<Integer> queue = new LinkedList<>();
        for (int p : picks) queue.add(p);
        Field rnd = GameServer.class.getDeclaredField("rnd");
        rnd.setAccessible(true);
        rnd.set(at.shell.game, new Random() {
            @Override
            public int nextInt(int bound) {
                return queue.isEmpty() ? super.nextInt(bound) : queue.removeFirst();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void betOn(Game game, String type) throws Exception {
        Field piles = ActionsManager.class.getDeclaredField("mPilesSimple");
        piles.setAccessible(true);
        ChipsPileSimple pile = ((Map<String, ChipsPileSimple>) piles.get(game.mActionsManager)).get(type);
        game.betOn(type, pile);
    }

    private GameFragment sitAndBet(int table, String... types) throws Exception {
        GameFragment fragment = at.sit("demo", table);
        Game game = fragment.mGame;
        until(() -> game.gameInfo.status == GameInfo.START_BET);
        for (String type : types) betOn(game, type);
        return fragment;
    }

    private void confirm(Game game) throws Exception {
        game.rightPanel.findViewById(R.id.btn_confirm).performClick();
        until(() -> !game.mActionsManager.hasPendingChips());
    }

    private static BigDecimal amount(Game game, String type) {
        return game.mActionsManager.placedAmount(type);
    }

    private static void touch(View v) {
        long now = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int position(BlackJackGame game) {
        try {
            Field f = BlackJackGame.class.getDeclaredField("positionAction");
            f.setAccessible(true);
            return f.getInt(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void blackjackInsuranceThenDoubleAddStakesToTheSeat() throws Exception {
        BlackJackGame game = (BlackJackGame) sitAndBet(312, "A10").mGame;
        at.shell.game.dealMillis = 1100; // the card holders place a card a second after it comes
        nextCards(0, 9, 1, 8, 2, 0); // ten and nine against the banker's ace
        confirm(game);
        until(() -> game.imActionInsurance.getVisibility() == View.VISIBLE);
        at.tap(game.imActionInsurance);
        until(() -> amount(game, "B10").signum() > 0);
        at.tap(game.imActionDouble);
        until(() -> amount(game, "D10").compareTo(amount(game, "A10")) == 0);
        assertTrue(ShadowToast.showedToast(game.getContext().getString(R.string.msg_double_success) + amount(game, "A10").toPlainString()));
    }

    @Test
    public void blackjackPairOfEightsSplitsIntoTwoHandsThatHitAndStand() throws Exception {
        BlackJackGame game = (BlackJackGame) sitAndBet(312, "A10").mGame;
        at.shell.game.dealMillis = 1100;
        nextCards(0, 7, 1, 7, 2, 9, 0, 2, 1, 3, 3, 1); // two eights against a ten, then a three and a four, then a two
        confirm(game);
        BigDecimal ante = amount(game, "A10");
        until(() -> game.imActionSplit.getVisibility() == View.VISIBLE);
        at.tap(game.imActionSplit);
        until(() -> amount(game, "A11").compareTo(ante) == 0);
        assertTrue(ShadowToast.showedToast(game.getContext().getString(R.string.msg_split_success) + ante.toPlainString()));
        until(() -> game.layoutAction.getVisibility() == View.VISIBLE && game.imActionAdd.getVisibility() == View.VISIBLE);
        at.tap(game.imActionAdd);
        assertTrue(ShadowToast.showedToast(game.getContext().getString(R.string.hit)));
        until(() -> game.layoutAction.getVisibility() == View.VISIBLE);
        at.tap(game.imActionStand);
        until(() -> game.layoutAction.getVisibility() == View.VISIBLE && position(game) == 11);
        at.tap(game.imActionStand);
        until(() -> game.gameInfo.status == GameInfo.FINISH);
    }

    @Test
    public void frenchSectorVoisinsPutsTheChipOnItsSevenBetsWithDoubleSplits() throws Exception {
        RouletteGame game = (RouletteGame) sitAndBet(4).mGame;
        at.tap(game.btnFrenchSector);
        assertEquals(View.VISIBLE, game.layoutFrenchSector.getVisibility());
        BigDecimal chip = game.leftPanel.selectedChip.value;
        touch(game.frenchSector.findViewById(R.id.fr_voisins_du_zero));
        assertEquals(chip.multiply(new BigDecimal(2)), amount(game, "H2"));
        for (String type : Arrays.asList("G7", "G15", "G21", "G22", "G35")) assertEquals(chip, amount(game, type));
    }

    @Test
    public void aSavedRouletteBetIsKeptAndPlacedAgainFromItsSlot() throws Exception {
        RouletteGame game = (RouletteGame) sitAndBet(4, "A1", "F17").mGame;
        at.tap(game.findViewById(R.id.btn_save_bet));
        assertEquals(View.VISIBLE, game.rouletteSaveBet.getVisibility());
        at.tap(game.rouletteSaveBet.findViewById(R.id.ic_save_1));
        String key = at.shell.player.id + "-4";
        assertEquals(new java.util.HashSet<>(Arrays.asList("A1", "F17")),
                RouletteSaveBetUtils.loadSavedBet(game.getContext()).get(key).get("save_1").keySet());
        BigDecimal red = amount(game, "A1");
        game.rightPanel.findViewById(R.id.btn_cancel).performClick();
        assertEquals(0, amount(game, "A1").signum());
        at.tap(game.rouletteSaveBet.findViewById(R.id.ic_save_1));
        assertEquals(red, amount(game, "A1"));
    }

    @Test
    public void superRouletteShowsTheRoundsSuperNumbersWhenBettingCloses() throws Exception {
        SuperRouletteGame game = (SuperRouletteGame) sitAndBet(613).mGame;
        until(() -> game.rouletteSuperNumberView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anotherPlayersEmoticonShowsInTheFeedAndNoBetMeansNoEmoticon() throws Exception {
        GameFragment table = at.sit("demo", 1);
        View view = table.mGame.emoticonView;
        ((AdapterView<?>) view.findViewById(R.id.emoticons_gallery)).performItemClick(null, 0, 0);
        assertTrue(ShadowToast.showedToast(view.getContext().getString(R.string.require_bet_for_emoticons)));

        Users.User bob = Users.find("bob");
        final CountDownLatch sent = new CountDownLatch(1);
        WebSocketClient other = new WebSocketClient(new URI("ws://127.0.0.1:" + at.shell.game.getPort() + "/")) {
            public void onOpen(ServerHandshake h) { send("{\"kind\":\"auth\",\"token\":\"" + bob.token() + "\"}"); }
            public void onMessage(String m) {
                if (m.contains("authplayersucceed")) { send("{\"kind\":\"emote\",\"table\":1,\"value\":7}"); sent.countDown(); }
            }
            public void onClose(int c, String r, boolean remote) { }
            public void onError(Exception e) { }
        };
        other.connectBlocking();
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        android.view.ViewGroup feed = view.findViewById(R.id.live_feed_emoticon_container);
        until(() -> feed.getChildCount() == 1);
        other.closeBlocking();
        assertEquals(bob.nickname + ":", ((android.widget.TextView) feed.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
    }
}
