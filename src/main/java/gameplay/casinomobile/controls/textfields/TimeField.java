/*
 * Text view that works as a running clock. It starts from the current time in
 * Configuration.TIME_ZONE, or from a Calendar or epoch millis the caller sets, and formats it with
 * the timeFormat attribute. While attached to a window it adds one second to the held Calendar
 * every second through a Runnable that reposts itself; detaching stops it. The started flag keeps
 * the Runnable from being posted twice.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeField extends AppCompatTextView {
    public String format;
    public Calendar time;
    private boolean started = false;

    /**
     * Each run adds a second and schedules itself one second later. The shown time therefore
     * advances by counting ticks, not by rereading the system clock.
     */
    private final Runnable mTicker = new Runnable() {
        public void run() {
            increase();

            // Repeat every second
            TimeField v = TimeField.this;
            v.postDelayed(v.mTicker, 1000);
        }
    };

    public TimeField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public TimeField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void increase() {
        if (time != null) {
            time.add(Calendar.SECOND, 1);
            refresh();
        }
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeField);
        format = a.getString(R.styleable.TimeField_timeFormat);
        // A missing or blank attribute falls back to the default pattern.
        if (format == null || format.trim().length() == 0)
            format = "dd/MM/yy hh:mm:ss(z)";
        a.recycle();

        Calendar cl = Calendar.getInstance(TimeZone.getTimeZone(Configuration.TIME_ZONE));
        setTime(cl);
    }

    private void refresh() {
        setText(DateFormat.format(format, time));
    }

    private void startTicker() {
        if (!started) {
            started = true;
            postDelayed(mTicker, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTicker();
    }

    /**
     * Removing the pending callback ends the reposting chain. Resetting started lets the next
     * attach begin it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (started) {
            getHandler().removeCallbacks(mTicker);
            started = false;
        }
    }

    /**
     * Changes the held Calendar in place, then redraws.
     */
    public void setMills(long value) {
        time.setTimeInMillis(value);
        refresh();
    }

    /**
     * Keeps the caller's Calendar object itself, so later ticks and setMills change that same
     * object.
     */
    public void setTime(Calendar value) {
        time = value;
        refresh();
    }
}
