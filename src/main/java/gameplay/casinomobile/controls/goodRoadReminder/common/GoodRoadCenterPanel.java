/*
 * Reuses the RightPanelEx side panel with its own layout resource and with view switching turned
 * off: switchTo ignores requests, and the switch button, when present, is hidden after
 * initialisation.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.RightPanelEx;

public class GoodRoadCenterPanel extends RightPanelEx {
    public GoodRoadCenterPanel(Context context) {
        super(context);
    }

    public GoodRoadCenterPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodRoadCenterPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodRoadCenterPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_center_panel;
    }

    /**
     * Left empty, so the panel stays on its current view whatever is requested.
     */
    @Override
    public void switchTo(boolean switchView) {
    }

    @Override
    protected void afterInitialize() {
        ImageView switchButton = this.switchButton;
        // The button may be null, so it is checked before being hidden.
        if (null != switchButton) {
            switchButton.setVisibility(GONE);
        }
    }
}
