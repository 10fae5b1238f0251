/*
 * Turns touches into four swipe callbacks. onTouch passes each MotionEvent to a GestureDetector,
 * whose listener picks the axis a fling mostly travelled along and calls one of the empty hook
 * methods. Subclasses override those hooks.
 */
package gameplay.casinomobile.controls.quickbet;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Catch swipe event.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

  private final GestureDetector gestureDetector;

  public OnSwipeTouchListener(Context ctx) {
    gestureDetector = new GestureDetector(ctx, new GestureListener());
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return gestureDetector.onTouchEvent(motionEvent);
  }

  public void onSwipeLeft() {
  }

  public void onSwipeRight() {
  }

  public void onSwipeTop() {
  }

  public void onSwipeBottom() {
  }

  private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning true here makes onTouch return true for the down event, so the view keeps
      // getting the rest of the gesture; without it the later events that onFling needs would not
      // arrive.
      return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      boolean result = false;
      try {
        float distanceY = e2.getY() - e1.getY();
        float distanceX = e2.getX() - e1.getX();
        // The axis with more travel wins, and a tie goes to the vertical branch. For example,
        // dx=-150, dy=40 and velocityX=-300 pass both thresholds of 100, so onSwipeLeft fires.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
          if (Math.abs(distanceX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
            if (distanceX > 0)
              onSwipeRight();
            else
              onSwipeLeft();
            result = true;
          }
        } else if (Math.abs(distanceY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
          // Screen Y grows downward, so a positive distanceY is a swipe toward the bottom.
          if (distanceY > 0)
            onSwipeBottom();
          else
            onSwipeTop();
          result = true;
        }

      } catch (Exception exception) {
        // Any exception is printed and result stays false, so the fling is reported as not
        // handled.
        exception.printStackTrace();
      }
      return result;
    }
  }
}
