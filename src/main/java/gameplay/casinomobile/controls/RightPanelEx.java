/*
 * A panel of game control buttons that passes each tap to one RightPanelListener and can dock its
 * button group on the left or the right. init runs from every constructor: it inflates the layout
 * chosen by getLayout, looks up each button and registers this panel as their click handler. Any
 * button missing from that layout stays null and is skipped. Subclasses change the layout and
 * behaviour through the getLayout and afterInitialize hooks.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;

public class RightPanelEx extends FrameLayout implements View.OnClickListener {
    protected ImageView switchButton;
    protected ImageView historyButton;
    protected ImageView limitButton;
    protected ImageView cancelButton;
    protected ImageView undoButton;
    protected ImageView changeTableButton;
    protected ImageView confirmButton;
    protected ImageView rebetButton;
    /**
     * Assumes the inflated layout starts docked to the right. switchTo compares against this flag
     * to skip redundant moves.
     */
    public boolean isRight = true;
    protected LinearLayout buttonGroup;
    protected LinearLayout mainButtons;
    private RightPanelListener listener;

    public RightPanelEx(Context context) {
        super(context);
        init(context);
    }

    public RightPanelEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightPanelEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RightPanelEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called from inside the superclass constructor, so an override must not rely on the
     * subclass's own instance fields, which are not yet initialized then.
     */
    protected int getLayout() {
        return R.layout.view_right_panel_ex;
    }

    /**
     * Runs after all views are looked up and listeners are set, so overrides can change any button
     * found.
     */
    protected void afterInitialize() {
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(getLayout(), this);

        // findViewById returns null for ids the layout lacks, which is why each listener
        // registration below is guarded.
        switchButton = (ImageView) findViewById(R.id.btn_switch);
        historyButton = (ImageView) findViewById(R.id.btn_history);
        limitButton = (ImageView) findViewById(R.id.btn_limit);
        cancelButton = (ImageView) findViewById(R.id.btn_cancel);
        undoButton = (ImageView) findViewById(R.id.btn_undo);
        changeTableButton = (ImageView) findViewById(R.id.btn_change_table);
        confirmButton = (ImageView) findViewById(R.id.btn_confirm);
        rebetButton = (ImageView) findViewById(R.id.btn_rebet);

        buttonGroup = (LinearLayout) findViewById(R.id.button_group);
        mainButtons = (LinearLayout) findViewById(R.id.main_buttons);

       if (switchButton != null)
            switchButton.setOnClickListener(this);
        if (historyButton != null)
            historyButton.setOnClickListener(this);
        if (limitButton != null)
            limitButton.setOnClickListener(this);
        if (cancelButton != null)
            cancelButton.setOnClickListener(this);
        if (undoButton != null)
            undoButton.setOnClickListener(this);
        if (changeTableButton != null)
            changeTableButton.setOnClickListener(this);
        if (confirmButton != null)
            confirmButton.setOnClickListener(this);
        if (rebetButton != null)
            rebetButton.setOnClickListener(this);

        afterInitialize();
    }

    /**
     * Only cancel, undo, rebet and confirm are affected. Switch, history, limit and change-table
     * stay usable.
     */
    private void toggleControls(boolean enable) {
        if (cancelButton != null)
            cancelButton.setEnabled(enable);

        if (undoButton != null)
            undoButton.setEnabled(enable);

        if (rebetButton != null)
            rebetButton.setEnabled(enable);

        if (confirmButton != null)
            confirmButton.setEnabled(enable);
    }

    @Override
    public void onClick(View view) {
        // Each id maps to its own callback. With no listener set, taps are ignored.
        switch (view.getId()) {
            case R.id.btn_switch:
                if (listener != null)
                    listener.onSwitchClick(view);
                break;
            case R.id.btn_history:
                if (listener != null)
                    listener.onHistoryClick(view);
                break;
            case R.id.btn_limit:
                if (listener != null)
                    listener.onLimitClick(view);
                break;
            case R.id.btn_cancel:
                if (listener != null)
                    listener.onCancelClick(view);
                break;
            case R.id.btn_undo:
                if (listener != null)
                    listener.onUndoClick(view);
                break;
            case R.id.btn_change_table:
                if (listener != null)
                    listener.onChangeTableClick(view);
                break;
            case R.id.btn_confirm:
                if (listener != null)
                    listener.onConfirmClick(view);
                break;
            case R.id.btn_rebet:
                if (listener != null)
                    listener.onRebetClick(view);
                break;
        }
    }

    /**
     * Does not call super, so the panel's own enabled flag stays as it was. Only the four betting
     * controls change.
     */
    @Override
    public void setEnabled(boolean enable) {
        toggleControls(enable);
    }

    public void setListener(RightPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike init, this has no null checks. It needs buttonGroup, mainButtons and switchButton in
     * the layout, and buttonGroup's parent must be a RelativeLayout.
     */
    public void switchTo(boolean isRight) {
        if (this.isRight == isRight)
            return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonGroup.getLayoutParams();
        // Docking left mirrors the main buttons with RTL and shows the icon for switching back to
        // the right.
        if (!isRight)  {
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            mainButtons.setLayoutDirection(LAYOUT_DIRECTION_RTL);

            switchButton.setImageResource(R.drawable.btn_switch_right);
        }
        else {
            // The opposite alignment rule is removed first so the two rules never apply at the
            // same time.
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            mainButtons.setLayoutDirection(LAYOUT_DIRECTION_LTR);
            switchButton.setImageResource(R.drawable.btn_switch_left);
        }
        // Setting the params again makes the new alignment take effect in layout.
        buttonGroup.setLayoutParams(params);
        this.isRight = isRight;
    }


    /**
     * One callback per button, each given the view that was tapped.
     */
    public interface RightPanelListener {
        void onSwitchClick(View view);
        void onHistoryClick(View view);
        void onLimitClick(View view);
        void onCancelClick(View view);
        void onUndoClick(View view);
        void onChangeTableClick(View view);
        void onConfirmClick(View view);
        void onRebetClick(View view);

    }

}
