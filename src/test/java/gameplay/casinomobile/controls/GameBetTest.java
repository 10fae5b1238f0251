/*
 * Tests Game.betOn directly on a DragonTigerGame built over a Robolectric MainActivity. setUp sets
 * the state by hand: betting open, a single limit for the dragon type, and a selected chip. It
 * reaches into ActionsManager's private pile map to get the dragon pile, and the tests check the
 * pending total and that pile's total after each call.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;

import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.BetTypeLimit;

/**
 * Game.betOn on a real dragon tiger table view (table 18): max 500 a spot, balance 1000, chip 300.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBetTest {
    private static final String DRAGON = "1";
    private DragonTigerGame game;
    private ChipsPileSimple dragon;

    @Before
    public void setUp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = new DragonTigerGame(activity, 18);
        // The game is injected before SoundManager.initialize reads its mBus.
        activity.inject(game);
        // PagedSplashActivity does this before any table opens
        SoundManager.initialize(activity.getApplicationContext(), game.mBus);
        game.mPlayer.balance = new BigDecimal(1000);
        game.gameInfo.status = GameInfo.START_BET;
        BetTypeLimit limit = new BetTypeLimit();
        // The limit is keyed by the type's code, which DragonTigerTypes derives from the type name
        // "1".
        limit.code = new gameplay.casinomobile.games.DragonTigerTypes().typeToCode(DRAGON);
        limit.min = 50;
        limit.max = 500;
        // The only limit, so any other type has none.
        game.gameInfo.betTypeLimits = new BetTypeLimit[]{limit};
        game.leftPanel.selectedChip = new Chip(activity, 300);
        Field piles = ActionsManager.class.getDeclaredField("mPilesSimple");
        piles.setAccessible(true);
        // An unchecked cast of the reflected map; the pile is looked up by type name.
        dragon = ((Map<String, ChipsPileSimple>) piles.get(game.mActionsManager)).get(DRAGON);
    }

    private BigDecimal pending() {
        return game.summary.getTotalPending();
    }

    @Test
    public void aChipGoesOnWhileBettingIsOpenAndStopsAtTheSpotMax() {
        game.betOn(DRAGON, dragon);
        assertEquals(0, new BigDecimal(300).compareTo(pending()));
        assertEquals(0, new BigDecimal(300).compareTo(dragon.getTotal()));
        // 300 + 300 passes the max of 500
        game.betOn(DRAGON, dragon);
        assertEquals(0, new BigDecimal(300).compareTo(dragon.getTotal()));
    }

    @Test
    public void refusedWhenClosedOverTheBalanceOrAnUnknownType() {
        // Any status other than START_BET; here 0.
        game.gameInfo.status = 0;
        game.betOn(DRAGON, dragon);
        assertEquals(0, BigDecimal.ZERO.compareTo(pending()));

        game.gameInfo.status = GameInfo.START_BET;
        // 250 is less than the 300 chip.
        game.mPlayer.balance = new BigDecimal(250);
        game.betOn(DRAGON, dragon);
        assertEquals(0, BigDecimal.ZERO.compareTo(pending()));

        game.mPlayer.balance = new BigDecimal(1000);
        // Type "2" has no limit entry, so even on the dragon pile nothing is placed.
        game.betOn("2", dragon);
        assertEquals(0, BigDecimal.ZERO.compareTo(dragon.getTotal()));
    }
}
