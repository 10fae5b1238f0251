package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.otto.Bus;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.EventOpenCard;

import javax.inject.Inject;

/**
 * The squeeze card: the card face is drawn under a cover, and the cover slides up off the card,
 * either by the player's upward drag or by autoSqueeze. Once the card is fully uncovered (or a
 * drag is let go past half the card), EventOpenCard(pos) is posted once on the bus.
 */
public class CardCurlView extends View {
    private static final long FRAME_DELAY = 16;

    @Inject Bus mBus;

    private Drawable mCard;
    private int mPos;
    // With the cover on, touches are ignored and only autoSqueeze moves the cover.
    private boolean mCoverView;
    private int mCurlSpeed = 20;
    private int mInitialEdgeOffset;

    // How far the cover has slid up, in px. The card is uncovered when it reaches the height.
    private float mOffset;
    private boolean mOpened;
    // True while a slide runs; mPostWhenDone tells whether reaching the end opens the card.
    private boolean mSliding;
    private boolean mPostWhenDone;
    private float mDownY;
    private float mDownOffset;

    private final Paint mCoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCoverRect = new RectF();

    private final Runnable mSlideStep = new Runnable() {
        @Override
        public void run() {
            if (!mSliding) {
                return;
            }
            // Not laid out yet (it was just made visible): wait for a size.
            if (getHeight() > 0) {
                mOffset += mCurlSpeed * getResources().getDisplayMetrics().density;
                if (mOffset >= getHeight()) {
                    mOffset = getHeight();
                    mSliding = false;
                    if (mPostWhenDone) {
                        open();
                    }
                }
                invalidate();
            }
            if (mSliding) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public CardCurlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mCoverPaint.setColor(Color.rgb(128, 0, 32));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);

        if (!isInEditMode()) {
            ((BaseActivity) context).inject(this);
        }
    }

    /**
     * drawableRes is the card face (0 shows no face); pos is the card position sent back in
     * EventOpenCard.
     */
    public void setCurlView(int drawableRes, int pos) {
        mCard = drawableRes != 0 ? ContextCompat.getDrawable(getContext(), drawableRes) : null;
        mPos = pos;
        invalidate();
    }

    public void setCoverView(boolean coverView) {
        mCoverView = coverView;
    }

    /**
     * The slide step per frame, in dp.
     */
    public void SetCurlSpeed(int speed) {
        mCurlSpeed = speed;
    }

    /**
     * How much of the card, in px, shows below the cover after reset.
     */
    public void SetInitialEdgeOffset(int offset) {
        mInitialEdgeOffset = offset;
    }

    public void reset() {
        stopSliding();
        mOpened = false;
        mOffset = mInitialEdgeOffset;
        invalidate();
    }

    /**
     * Slides the cover off at the curl speed and opens the card at the end.
     */
    public void autoSqueeze() {
        startSliding(true);
    }

    /**
     * Slides the rest of the cover off at the curl speed without opening the card: it is either
     * open already or revealed by the game.
     */
    public void autoFlip() {
        mOpened = true;
        startSliding(false);
    }

    /**
     * Stops any slide; the view posts nothing more.
     */
    public void exit() {
        stopSliding();
        mOpened = true;
    }

    private void startSliding(boolean postWhenDone) {
        removeCallbacks(mSlideStep);
        mPostWhenDone = postWhenDone;
        mSliding = true;
        post(mSlideStep);
    }

    private void stopSliding() {
        mSliding = false;
        removeCallbacks(mSlideStep);
    }

    private void open() {
        if (!mOpened) {
            mOpened = true;
            mBus.post(new EventOpenCard(mPos));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCoverView || mOpened || mSliding) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownOffset = mOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up lifts the cover; it never goes below the initial edge.
                mOffset = Math.max(mInitialEdgeOffset, Math.min(getHeight(), mDownOffset + mDownY - event.getY()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Let go past half the card, the cover slides off and the card opens; short of
                // that, it drops back to the initial edge.
                if (mOffset >= getHeight() / 2f) {
                    startSliding(true);
                } else {
                    mOffset = mInitialEdgeOffset;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = mInitialEdgeOffset;
                invalidate();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (mCard != null) {
            mCard.setBounds(0, 0, width, height);
            mCard.draw(canvas);
        }

        if (mOffset < height) {
            float radius = 8 * getResources().getDisplayMetrics().density;
            mCoverRect.set(0, -mOffset, width, height - mOffset);
            canvas.drawRoundRect(mCoverRect, radius, radius, mCoverPaint);
            mCoverRect.inset(mBorderPaint.getStrokeWidth(), mBorderPaint.getStrokeWidth());
            canvas.drawRoundRect(mCoverRect, radius, radius, mBorderPaint);
        }
    }
}
