/*
 * Holds one calendar day as a Time in Configuration.TIME_ZONE. prepare sets it relative to today,
 * and the other methods compare it, label it or turn it into the millis of that day's first and
 * last second.
 */
package gameplay.casinomobile.controls.history;

import android.text.format.Time;

import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public class HistoryDate {
    public Time time;

    public String getDateName() {
        if (time == null) return null;
        // Time.month is 0-based, hence the +1; the result is the day number, a newline, then the
        // short month name.
        return String.format("%d\n%s", time.monthDay, CommonUtils.getMonthShort(time.month + 1));
    }

    public boolean isSameDate(HistoryDate hd) {
        if (time == null || hd == null || hd.time == null)
            return false;
        return time.monthDay == hd.time.monthDay
                && time.month == hd.time.month && time.year == hd.time.year;
    }

    /**
     * @param pDateOffset positive number forward, negative number backward
     */
    public void prepare(int pDateOffset) {
        if (time == null) {
            time = new Time(Configuration.TIME_ZONE);
        }
        time.setToNow();
        // Adding to monthDay can push it out of range, and normalize rolls it over; for example,
        // the 3rd with offset -5 gives day -2, which normalizes to a late day of the previous
        // month.
        time.monthDay += pDateOffset;
        time.normalize(false);
    }

    public void setDate(int pYear, int pMonth, int pDay) {
        if (time == null) return;
        time.set(pDay, pMonth, pYear);
    }

    public long toEndOfDayMillis() {
        // Returns 0 when no date has been prepared.
        if (time == null) return 0;
        // These Time objects use Configuration.TIME_ZONE, as prepare does;
        // only year, month and day carry over.
        Time endDate = new Time(Configuration.TIME_ZONE);
        endDate.set(59, 59, 23, time.monthDay, time.month, time.year);
        return endDate.toMillis(true);
    }

    public long toStartOfDayMillis() {
        if (time == null) return 0;
        Time startDate = new Time(Configuration.TIME_ZONE);
        startDate.set(0, 0, 0, time.monthDay, time.month, time.year);
        return startDate.toMillis(true);
    }
}
