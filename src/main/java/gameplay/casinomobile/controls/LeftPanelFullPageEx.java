/*
 * Full-page variant of LeftPanelEx with its own layout that starts with the chip picker hidden and
 * toggles its visibility each time a chip is picked or the selection button is tapped. switchTo is
 * overridden to do nothing, so the picker's side never changes.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class LeftPanelFullPageEx extends LeftPanelEx {

    @Override
    protected int getLayout() {
        return R.layout.view_left_panel_full_page_ex;
    }

    @Override
    protected void afterInitialize() {
        if (chipsPicker != null){
            chipsPicker.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void toggleChipsPicker() {
        if (chipsPicker != null){
            // INVISIBLE keeps the picker's layout space, so showing or hiding it does not shift
            // neighbouring views.
            chipsPicker.setVisibility(chipsPicker.getVisibility() == VISIBLE? INVISIBLE: VISIBLE);
        }
    }

    @Override
    public void switchTo(boolean asLeft) {

    }

    public LeftPanelFullPageEx(Context context) {
        super(context);
    }

    public LeftPanelFullPageEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftPanelFullPageEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeftPanelFullPageEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
