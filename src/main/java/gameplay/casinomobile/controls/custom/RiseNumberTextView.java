package gameplay.casinomobile.controls.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that counts up from 0 to a number, followed by a fixed suffix. The setters return
 * the view so that they can be chained before start().
 */
public class RiseNumberTextView extends TextView {
    private int mNumber;
    private String mAfterFix = "";
    private long mDuration = 1000;
    private ValueAnimator mAnimator;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(int number) {
        mNumber = number;
        return this;
    }

    public RiseNumberTextView setAfterFix(String afterFix) {
        mAfterFix = afterFix;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /**
     * Counts up over the duration; a count still running from an earlier start is dropped.
     */
    public void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(0, mNumber);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(animation.getAnimatedValue() + mAfterFix);
            }
        });
        mAnimator.start();
    }
}
