/*
 * Drags a view up and down with one finger, keeping it inside the vertical range from 0 to
 * screen_height minus the view's height. A down event stores the offset between the view's Y and
 * the finger's raw Y along with the pointer id. Move events reapply that offset, and up or cancel
 * events forget the pointer.
 */
package gameplay.casinomobile.controls.custom;

import android.view.MotionEvent;
import android.view.View;

public class VerticalBaccaratTrendOnTouchListener implements View.OnTouchListener
{
    private int screen_height = 0;
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    float dY;

    public VerticalBaccaratTrendOnTouchListener(int screen_height)
    {
        this.screen_height = screen_height;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int actionMask = event.getActionMasked();

        switch (actionMask)
        {
            case MotionEvent.ACTION_DOWN:
                // If the view is at y 300 and the finger at raw y 500, dY is -200; moving the
                // finger to 650 puts the view at 450.
                dY = view.getY() - event.getRawY();

                mActivePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_MOVE: {
                // This is -1 when the stored pointer is no longer present, so that move is
                // ignored.
                int pointerIndex = event.findPointerIndex(mActivePointerId);
                // only the first pointer drags the view

                if (pointerIndex == 0) {

                    float newY = event.getRawY() + dY;
                    int window_height = screen_height;

                    // With screen_height 1000 and a 200-tall view, a computed 900 is held at 800.
                    if (newY < 0)
                        newY = 0;
                    else if (newY > window_height - view.getHeight())
                        newY = window_height - view.getHeight();

                    view.setY(newY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;

            default:
                // Other actions are returned as not handled, so they pass on to other listeners.
                return false;
        }
        return true;
    }
}
