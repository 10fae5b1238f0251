/*
 * Runs one long test that visits a fixed list of tables covering the game types and plays one
 * confirmed bet at each until its round ends. At each table it taps the alphabetically smallest
 * spot that has limits, confirms, and waits for the pending total to clear and the balance to
 * drop. It then waits for the round to finish or change and for the balance to equal the account's
 * balance, and goes back to the lobby. Failures are gathered per table with the table number and
 * the game name instead of stopping the run. The lobby is restored after each failure, so one
 * broken game does not hide the others.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.lobby.JobsHarness;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.utils.Configuration;
import stubs.Users;

/** At a table, from the lobby of a logged-in player, against the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {
    private JobsHarness app;

    @Before
    public void setUp() throws Exception {
        app = new JobsHarness().login("demo", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }



    @Test
    public void everyGameTypeEntersBetsConfirmsAndGetsAResult() throws Exception {
        StringBuilder failures = new StringBuilder();
        for (int table : new int[]{1, 113, 31, 317, 61, 503, 25, 5, 18, 4, 613, 54, 223, 310, 17, 10, 305, 68, 72, 14, 308, 312}) {
            try {
                Game game = app.sit(table);
                String type = null;
                for (String t : JobsHarness.spots(game).keySet())
                    if (game.gameInfo.getLimits(t) != null && (type == null || t.compareTo(type) < 0)) type = t;
                BigDecimal before = app.player.balance;
                JobsHarness.tapSpot(game, type);
                BigDecimal stake = game.summary.getTotalPending();
                assertTrue("chip on " + type, stake.signum() > 0);
                ((android.view.View) JobsHarness.field(game.rightPanel, "confirmButton")).performClick();
                app.until(() -> game.summary.getTotalPending().signum() == 0 && app.player.balance.compareTo(before) < 0);
                long round = game.gameInfo.roundId;
                app.until(() -> game.gameInfo.status == GameInfo.FINISH || game.gameInfo.roundId != round);
                // The player's balance must settle at the balance the account records for demo
                // once any payout is in.
                app.until(() -> app.player.balance.compareTo(Users.find("demo").balance()) == 0);
                app.frame.onBackPressed();
                app.until(() -> app.current() instanceof gameplay.casinomobile.controls.lobby.LobbyFragment);
            } catch (Throwable e) {
                // Catches Throwable, so assertion errors are recorded along with exceptions.
                failures.append(table).append(' ').append(Configuration.gameName(table)).append(": ").append(e).append('\n');
                if (!(app.current() instanceof gameplay.casinomobile.controls.lobby.LobbyFragment)) {
                    app.frame.onBackPressed();
                    try { app.until(() -> app.current() instanceof gameplay.casinomobile.controls.lobby.LobbyFragment); } catch (Throwable ignored) { }
                }
            }
        }
        // An empty string means every table passed; otherwise the message lists each failing table
        // on its own line.
        assertEquals("", failures.toString());
    }
}
