/*
 * Right-hand panel built on LeftPanelEx that inflates its own layout and keeps the inherited chips
 * picker list hidden until it is toggled. afterInitialize hides the list at start, hideChipsPicker
 * hides it on demand, and toggleChipsPicker flips it between visible and invisible.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.LeftPanelEx;

public class GoodRoadRightPanel extends LeftPanelEx {

    /**
     * Each constructor forwards to the matching LeftPanelEx constructor.
     */
    public GoodRoadRightPanel(Context context) {
        super(context);
    }

    public GoodRoadRightPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodRoadRightPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodRoadRightPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_right_panel;
    }

    @Override
    protected void afterInitialize() {
        // Reading the inherited field into a local and null-checking it means nothing happens when
        // chipsPicker is unset.
        ListView chipsPicker = this.chipsPicker;
        if (chipsPicker != null) {
            // INVISIBLE keeps the list's space in the layout, unlike GONE.
            chipsPicker.setVisibility(INVISIBLE);
        }
    }

    public void hideChipsPicker() {
        ListView chipsPicker = this.chipsPicker;
        if (chipsPicker != null) {
            chipsPicker.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void toggleChipsPicker() {
        ListView chipsPicker = this.chipsPicker;
        if (chipsPicker != null) {
            // Visible becomes invisible. Any other state, including GONE, becomes visible.
            chipsPicker.setVisibility(chipsPicker.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }
}
