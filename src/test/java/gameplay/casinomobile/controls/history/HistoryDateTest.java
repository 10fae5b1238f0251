/*
 * Checks HistoryDate's day arithmetic with the default time zone forced to UTC, so fixed
 * millisecond values can be asserted. The before hook saves the previous default and switches to
 * UTC, and the after hook puts the saved zone back so later tests see the JVM's usual zone. One
 * test pins the start and end of a set day; the other checks that prepare's offset moves by whole
 * days and that isSameDate ignores the hour.
 */
package gameplay.casinomobile.controls.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HistoryDateTest {
    private TimeZone zone;

    @Before
    public void utc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aDaySearchSpansItsFirstToItsLastSecond() {
        HistoryDate date = new HistoryDate();
        date.prepare(0);
        date.setDate(2020, 1, 29);
        assertEquals(1582934400000L, date.toStartOfDayMillis());
        // The end is one second before the next midnight, so a search covers the day's last whole
        // second and no part of the next day.
        assertEquals(1582934400000L + TimeUnit.DAYS.toMillis(1) - 1000, date.toEndOfDayMillis());
        // A HistoryDate never prepared or set yields 0 here.
        assertEquals(0, new HistoryDate().toStartOfDayMillis());
    }

    @Test
    public void offsetsStepWholeDaysBackAndSameDateIgnoresTheHour() {
        HistoryDate today = new HistoryDate();
        today.prepare(0);
        HistoryDate back = new HistoryDate();
        back.prepare(-20);
        assertEquals(TimeUnit.DAYS.toMillis(20), today.toStartOfDayMillis() - back.toStartOfDayMillis());
        assertFalse(today.isSameDate(back));

        HistoryDate later = new HistoryDate();
        later.prepare(0);
        // Taking the hour modulo 24 keeps it in the range 0 to 23 while the date fields stay as
        // prepared.
        later.time.hour = (today.time.hour + 5) % 24;
        assertTrue(today.isSameDate(later));
        assertFalse(today.isSameDate(new HistoryDate()));
    }
}
