/*
 * Checks Configuration's static helpers against fixed table ids: camera-sharing tables mapping to
 * one player table, baccarat kinds chosen by id, tables going inactive when a lobby list leaves
 * them out, and settings loaded from a Properties object. The last two tests change shared static
 * state, so each puts back what it changed.
 */
package gameplay.casinomobile.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

public class ConfigurationTest {

    @Test
    public void tablesSharingACameraResolveToOnePlayerTable() {
        // Table 31 shares with 1 and 343 with 313, while an id in no group, such as 999, maps to
        // itself.
        assertEquals(1, Configuration.getPlayerTableId(31));
        assertEquals(313, Configuration.getPlayerTableId(343));
        assertEquals(999, Configuration.getPlayerTableId(999));
        assertTrue(Configuration.isSameTable(31, 1));
        assertFalse(Configuration.isSameTable(31, 2));

        ArrayList<Integer> group = Configuration.getPlayerTableIds(1);
        assertEquals(Arrays.asList(1, 31), group);
        // Clearing the returned list leaves the next call's result intact, so the call does not
        // hand back the stored group itself.
        group.clear();
        assertEquals(Arrays.asList(1, 31), Configuration.getPlayerTableIds(1));
        // Only the group's leading id returns the group; a member id such as 31 yields an empty
        // list.
        assertTrue(Configuration.getPlayerTableIds(31).isEmpty());
    }

    @Test
    public void baccaratKindsFollowTheTableId() {
        assertTrue(Configuration.isCommissionBaccarat(1));
        assertTrue(Configuration.isCommissionBaccarat(1061));
        assertFalse(Configuration.isCommissionBaccarat(331));
        assertFalse(Configuration.isCommissionBaccarat(4));
        assertTrue(Configuration.super98Table(113));
        assertFalse(Configuration.super98Table(13));
        assertTrue(Configuration.squeezeTable(1091));
        assertTrue(Configuration.turboTable(65));
        // An unknown id has an empty game name but still displays as its number.
        assertEquals("", Configuration.gameName(999));
        assertEquals("999", Configuration.gameDisplayID(999));
    }

    @Test
    public void tablesMissingFromTheLobbyListGoInactive() {
        // Both tables start active, so the lobby list below decides which one drops.
        Configuration.updateTableStatus(2, 1);
        Configuration.updateTableStatus(4, 1);
        assertTrue(Configuration.isTableActive(4, null));
        // Only table 2 is listed, so the active table 4 goes inactive, and 999, never seen, is
        // inactive too.
        Configuration.updateStatusOther(new ArrayList<>(Arrays.asList(2)));
        assertTrue(Configuration.isTableActive(2, null));
        assertFalse(Configuration.isTableActive(4, null));
        assertFalse(Configuration.isTableActive(999, null));
        // Makes table 4 active again for later tests sharing this static status.
        Configuration.updateTableStatus(4, 1);
    }

    @Test
    public void configureSetsFieldsByTypeAndSkipsTheRest() {
        String operator = Configuration.OPERATOR;
        String[] hotfix = Configuration.HOTFIX_LIST;
        int showing = Configuration.id_good_road_game_showing;
        Properties p = new Properties();
        // Values are trimmed, and a comma-separated value fills a String array with each item
        // trimmed.
        p.setProperty("OPERATOR", " OP ");
        p.setProperty("HOTFIX_LIST", "http://a , http://b");
        p.setProperty("isAppUpdating", "true");
        // An unparsable int leaves the field unchanged, and an unknown key is skipped without
        // failing.
        p.setProperty("id_good_road_game_showing", "x");
        p.setProperty("NO_SUCH_SETTING", "1");
        try {
            Configuration.configure(p);
            assertEquals("OP", Configuration.OPERATOR);
            assertArrayEquals(new String[]{"http://a", "http://b"}, Configuration.HOTFIX_LIST);
            assertTrue(Configuration.isAppUpdating);
            assertEquals(showing, Configuration.id_good_road_game_showing);
        } finally {
            Configuration.OPERATOR = operator;
            Configuration.HOTFIX_LIST = hotfix;
            Configuration.isAppUpdating = false;
        }
    }
}
