/*
 * Parameterized view test: each row gives a game name, a game type, a table id and the Game
 * subclass expected for that table. The single test first checks that Configuration registers that
 * name and type for the table. It then starts MainActivity, sets the selected studio for the
 * table, builds the view through its (Context, int) constructor and injects it through the
 * activity. Finally it walks from the view class up to Game and asserts that every @Inject field
 * on the way has been filled.
 */
package gameplay.casinomobile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.utils.Configuration;

/**
 * Builds each table's game view the way GameFragment.onCreateView does: the view class its
 * switch picks for the table's registered game name and type, then inject through the activity.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GameViewsTest {

    /**
     * The run name shows the table id, name, type and view class (indices 2, 0, 1, 3). Table 113
     * has two rows, so two view classes are built for the same registration.
     */
    @Parameters(name = "table {2} {0} {1}: {3}")
    public static List<Object[]> tables() {
        return Arrays.asList(new Object[][]{
                {"baccarat", "", 1, BaccaratGame.class},
                {"baccarat", "", 61, VerticalBaccaratGame.class},
                {"baccarat", "", 113, BaccaratSuper98Game.class},
                {"baccarat", "", 113, VerticalBaccaratSuper98Game.class},
                {"baccarat", "squeeze_baccarat", 31, SqueezeBaccaratGame.class},
                {"baccarat", "virtual", 1001, VirtualBaccaratGame.class},
                {"baccarat", "virtual_squeeze", 1091, VirtualSqueezeBaccaratGame.class},
                {"baccarat", "cinematic", 317, CinematicBaccaratGame.class},
                {"dragontiger", "", 18, DragonTigerGame.class},
                {"dragontiger", "", 304, VerticalDragonTigerGame.class},
                {"dragontiger", "virtual", 1018, VirtualDragonTigerGame.class},
                {"sicbo", "", 54, SicboGame.class},
                {"sicbo", "virtual", 1004, VirtualSicboGame.class},
                {"roulette", "", 4, RouletteGame.class},
                {"super_roulette", "", 613, SuperRouletteGame.class},
                {"sevenup", "", 5, SevenUpGame.class},
                {"threepicture", "", 68, ThreepicturesGame.class},
                {"colordice", "", 223, ColordiceGame.class},
                {"fantan", "", 10, FantanGame.class},
                {"fabulous4", "", 25, Fabulous4Game.class},
                {"super_threepicture", "", 72, SuperThreepicturesGame.class},
                {"super_fantan", "", 305, SuperFantanGame.class},
                {"super_hilo", "", 14, SuperHiloGame.class},
                {"lucky_baccarat", "", 318, LuckyBaccaratGame.class},
                {"lucky_baccarat", "virtual", 1062, VirtualLuckyBaccaratGame.class},
                {"bull_fight", "", 308, BullFightGame.class},
                {"blackjack", "", 312, BlackJackGame.class},
                {"fish_prawn_crab", "", 310, FishPrawnCrabGame.class},
                {"xoc_dia", "", 17, XocDiaGame.class},
        });
    }

    /**
     * One row's values, set by the runner through the constructor below.
     */
    private final String name, type;
    private final int tableId;
    private final Class<? extends Game> view;

    public GameViewsTest(String name, String type, int tableId, Class<? extends Game> view) {
        this.name = name;
        this.type = type;
        this.tableId = tableId;
        this.view = view;
    }

    @Test
    public void viewInflatesBindsAndInjects() throws Exception {
        // Name and type must match the row before the view is built, so a wrong registration fails
        // here rather than in injection.
        assertEquals(name, Configuration.gameName(tableId));
        assertEquals(type, Configuration.gameType(tableId));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The table's studio is selected before the view is constructed.
        Configuration.selectStudio = Configuration.tableStudio(tableId);
        // Needs a public constructor taking exactly (Context, int). A class without one fails with
        // NoSuchMethodException.
        Game game = view.getConstructor(Context.class, int.class).newInstance(activity, tableId);
        activity.inject(game);

        // The loop stops at Game's superclass, so Game's own @Inject fields are checked as well.
        for (Class<?> c = view; c != Game.class.getSuperclass(); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    // The failure message names the class and field that stayed null.
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(game));
                }
            }
        }
    }
}
