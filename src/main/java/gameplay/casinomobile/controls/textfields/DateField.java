/*
 * Holds an android.text.format.Time for a date field and shows it in the label as
 * day/month/two-digit-year. It also turns the calendar date into epoch milliseconds at the start
 * or the end of that day. Callers create the date once with prepare, may overwrite it with
 * setDate, and read the day boundaries with the two millis methods.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class DateField extends LinearLayout {
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.label)
    TextView label;

    public Time time;

    public DateField(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_datefield, this);
        ButterKnife.bind(this);
    }

    /**
     * Runs only while time is unset, so later calls keep the first date. normalize(false) rolls an
     * out-of-range monthDay into the next or previous month. An offset of -7 on the 3rd gives
     * monthDay -4, which lands late in the previous month.
     */
    public void prepare(int addDayOffset) {
        if (time == null) {
            time = new Time(Configuration.TIME_ZONE);
            time.setToNow();
            time.monthDay += addDayOffset;
            time.normalize(false);
            refresh();
        }
    }

    /**
     * Uses strftime-style codes for two-digit day, month and year separated by slashes. time must
     * already be set.
     */
    public void refresh() {
        label.setText(time.format("%d/%m/%y"));
    }

    /**
     * Writes into the existing time, so prepare must run first. month is zero-based, as Time
     * stores it.
     */
    public void setDate(int year, int month, int monthDay) {
        time.set(monthDay, month, year);
        refresh();
    }

    /**
     * Returns 0 while no date is set. Only the day, month and year are copied, into a new Time in
     * the device default zone at 23:59:59.
     */
    public long toEndOfDayMillis() {
        if (time == null) {
            return 0;
        }
        Time endTime = new Time();
        endTime.set(59, 59, 23, time.monthDay, time.month, time.year);
        return endTime.toMillis(true);
    }


    /**
     * Same as toEndOfDayMillis, but at 00:00:00 of the held date.
     */
    public long toStartOfDayMillis() {
        if (time == null) {
            return 0;
        }
        Time startTime = new Time();
        startTime.set(0, 0, 0, time.monthDay, time.month, time.year);
        return startTime.toMillis(true);
    }
}
