/*
 * A full-page version of the control panel that uses its own layout, hides the switch button and
 * keeps the button group in place. It adds setters for the group's bottom margin and visibility.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;

public class RightPanelFullPageEx  extends RightPanelEx {
    public RightPanelFullPageEx(Context context) {
        super(context);
    }

    public RightPanelFullPageEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightPanelFullPageEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RightPanelFullPageEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected int getLayout() {
        // Supplies the full-page layout to the parent's init.
        return R.layout.view_right_panel_full_page_ex;
    }

    protected void afterInitialize() {
        // Hiding the switch button fits with switchTo doing nothing here.
        if (switchButton != null)
           switchButton.setVisibility(View.GONE);

    }
    /**
     * The margin is in pixels, like other LayoutParams margins. Nothing changes if the layout has
     * no button group.
     */
    public void setButtonGroupMargin(int margin) {
        if (buttonGroup != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonGroup.getLayoutParams();
            params.bottomMargin = margin;
            buttonGroup.setLayoutParams(params);
        }
    }

    public void showButtonGroup(boolean show) {
        if (buttonGroup != null) {
            buttonGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Overridden to do nothing, so the group never moves and isRight stays true.
     */
    public void switchTo(boolean isRight) {

    }
}
