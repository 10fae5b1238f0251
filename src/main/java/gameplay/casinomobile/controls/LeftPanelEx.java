/*
 * A panel holding history and limit buttons, a chip picker list and a chip selection button,
 * inflated from the layout returned by getLayout. Every constructor runs init, which finds these
 * views, tolerating any the layout lacks, wires their clicks, then calls afterInitialize so
 * subclasses can adjust the views. Picking a chip marks it selected, plays a sound, reports its
 * value to the LeftPanelListener, updates the selection button image and calls toggleChipsPicker.
 * Subclasses change the layout and supply toggleChipsPicker and afterInitialize, which do nothing
 * here.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPicker;
import gameplay.casinomobile.controls.media.SoundManager;

public class LeftPanelEx extends FrameLayout implements View.OnClickListener {

    public ImageView chipSelectionButton;

    public Chip selectedChip;

    public ChipsPicker chipsPicker;

    protected void afterInitialize() {

    }

    private void init(Context context) {
        // getLayout is called from the constructor, so a subclass override runs before that
        // subclass's own fields are set and should only return a constant.
        FrameLayout.inflate(context, getLayout(), this);

        historyButton = (ImageView) findViewById(R.id.btn_history);
        limitButton = (ImageView) findViewById(R.id.btn_limit);
        chipsPicker = (ChipsPicker) findViewById(R.id.chips_picker);
        chipSelectionButton = (ImageView) findViewById(R.id.chipSelection);

        // Each view is optional, so every use of one here is guarded by a null check.
        if (historyButton != null)
            historyButton.setOnClickListener(this);
        if (limitButton != null)
            limitButton.setOnClickListener(this);

        if (chipsPicker != null){
            // Removes the list dividers so chips sit flush.
            chipsPicker.setDividerHeight(0);
            chipsPicker.setDivider(null);
            chipsPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The clicked item view is cast to Chip, so the picker must supply Chip views;
                    // the chip's tag string is the key passed to selectChip.
                    selectedChip = (Chip) view;

                    chipsPicker.selectChip(selectedChip.getTag().toString());
                    selectedChip.showBackground(true);

                    SoundManager.play(R.raw.sfx_chip_selected);

                    if (listener != null)
                        listener.onChipSelected(view, selectedChip.value.doubleValue());

                    setChipSelection();

                    toggleChipsPicker();
                }
            });
        }

        if (chipSelectionButton != null){
            chipSelectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleChipsPicker();
                }
            });
        }

        afterInitialize();
    }

    private void setChipSelection() {
        // Mirrors the selected chip's drawable on the button; both callers set selectedChip before
        // calling this.
        if (chipSelectionButton != null)
            chipSelectionButton.setImageDrawable(selectedChip.getDrawable());
    }

    private void toggleControls(boolean enabled) {
        if (historyButton != null) {
            historyButton.setEnabled(enabled);
        }
        if (limitButton != null) {
            limitButton.setEnabled(enabled);
        }
        if (chipsPicker != null){
            chipsPicker.setEnabled(enabled);
        }
    }

    protected void toggleChipsPicker() {

    }

    private ImageView historyButton;
    private ImageView limitButton;

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; any other view reaching this listener is ignored.
        switch (v.getId()) {
            case R.id.btn_history:
                if (listener != null) {
                    listener.onHistoryClick(v);
                }
                break;
            case R.id.btn_limit:
                if (listener != null) {
                    listener.onLimitClick(v);
                }
                break;
        }
    }

    public boolean isLeft = true;

    public void switchTo(boolean asLeft) {
        // Returns early when the side is unchanged, so repeated calls leave the layout params
        // alone.
        if (isLeft == asLeft) return;

        // The picker must sit in a RelativeLayout for this cast, and must not be null; the -1
        // anchor is RelativeLayout.TRUE, which turns the rule on.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chipsPicker.getLayoutParams();
        if (!asLeft) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        }

        chipsPicker.setLayoutParams(layoutParams);

        isLeft = asLeft;
    }

    protected int getLayout() {
        return R.layout.view_left_panel_ex;
    }

    /*
     * override
     */

    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so the panel's own enabled state stays as it was; only the three
        // child controls change.
        toggleControls(enabled);
    }

    public LeftPanelEx(Context context) {
        super(context);

        init(context);
    }

    public LeftPanelEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public LeftPanelEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public LeftPanelEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    /**
     * Builds a fresh Chip from the value rather than taking a picker item; selectChip receives
     * value.toString(), e.g. "5.0" for 5.0, and a null value throws NullPointerException there.
     */
    public void setSelectedChip(Double value) {
        selectedChip = new Chip(getContext(), value);

        chipsPicker.selectChip(value.toString());
        setChipSelection();
    }

    /**
     * Each callback is skipped while no listener is set.
     */
    public interface LeftPanelListener {
        void onHistoryClick(View view);
        void onLimitClick(View view);
        void onChipSelected(View view, Double value);
    }

    /*
     * property
     */

    private LeftPanelListener listener;

    public void setListener(LeftPanelListener listener) {
        this.listener = listener;
    }
}
