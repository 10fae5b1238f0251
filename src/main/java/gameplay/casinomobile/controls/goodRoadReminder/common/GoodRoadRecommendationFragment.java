/*
 * A full-width dialog that lets the user toggle four road patterns and a master switch that sets
 * all of them. The selection lives in a static array loaded from storage when the view is created.
 * Row clicks or the switch flip it, and updateData redraws it while keeping the switch and the
 * selected count in step. On destroy the choices are written back and an update event is posted. A
 * tracking event is also sent if every pattern was turned off during this session.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.events.EventGoodRoadRecommendationUpdate;
import gameplay.casinomobile.events.EventTracking;

public class GoodRoadRecommendationFragment extends DialogFragment {
    @BindView(R.id.txt_number_selected)
    TextView txtNumberSelected;
    @BindView(R.id.choose_all)
    Switch chooseAll;
    @BindView(R.id.layout_player_streak)
    LinearLayout layoutPlayerStreak;
    @BindView(R.id.txt_player_streak)
    TextView txtPlayerStreak;
    @BindView(R.id.layout_banker_streak)
    LinearLayout layoutBankerStreak;
    @BindView(R.id.txt_banker_streak)
    TextView txtBankerStreak;
    @BindView(R.id.layout_ping_pong)
    LinearLayout layoutPingPong;
    @BindView(R.id.txt_ping_pong)
    TextView txtPingPong;
    @BindView(R.id.layout_double_ping_pong)
    LinearLayout layoutDoublePingPong;
    @BindView(R.id.txt_double_ping_pong)
    TextView txtDoublePingPong;

    /**
     * Static, so every instance shares one selection. Indices 0 to 3 are player streak, banker
     * streak, ping pong and double ping pong. The array is replaced from storage in onViewCreated.
     */
    private static boolean[] saved = new boolean[] {true, true, true, true};
    /**
     * Set while updateData changes the switch, so the checked-change callback this triggers is
     * ignored.
     */
    private static boolean preventEventSelectAll = false;
    /**
     * Whether all patterns were off when the dialog opened. Only a change from enabled to disabled
     * is tracked.
     */
    private boolean goodRoadDisable = true;

    private Bus mBus;

    /**
     * Selected rows get the selected state and gold text, the others white text. The count drives
     * both the switch and the label.
     */
    private void updateData() {
        int count = 0;

        if (saved[0]) {
            layoutPlayerStreak.setSelected(true);
            txtPlayerStreak.setTextColor(getResources().getColor(R.color.multiproduct_gold));

            count++;
        } else {
            layoutPlayerStreak.setSelected(false);
            txtPlayerStreak.setTextColor(getResources().getColor(R.color.white));
        }

        if (saved[1]) {
            layoutBankerStreak.setSelected(true);
            txtBankerStreak.setTextColor(getResources().getColor(R.color.multiproduct_gold));

            count++;
        } else {
            layoutBankerStreak.setSelected(false);
            txtBankerStreak.setTextColor(getResources().getColor(R.color.white));
        }

        if (saved[2]) {
            layoutPingPong.setSelected(true);
            txtPingPong.setTextColor(getResources().getColor(R.color.multiproduct_gold));

            count++;
        } else {
            layoutPingPong.setSelected(false);
            txtPingPong.setTextColor(getResources().getColor(R.color.white));
        }

        if (saved[3]) {
            layoutDoublePingPong.setSelected(true);
            txtDoublePingPong.setTextColor(getResources().getColor(R.color.multiproduct_gold));

            count++;
        } else {
            layoutDoublePingPong.setSelected(false);
            txtDoublePingPong.setTextColor(getResources().getColor(R.color.white));
        }

        // Without this guard, unchecking the switch because one of four rows was cleared would
        // fire onSwitchSelected and clear the other three as well.
        preventEventSelectAll = true;
        if (count == 4) {
            chooseAll.setChecked(true);
        } else {
            chooseAll.setChecked(false);
        }
        preventEventSelectAll = false;

        // The count fills the placeholder in the string resource, for example 3 when one pattern
        // is off.
        txtNumberSelected.setText(String.format(getResources().getString(R.string.good_road_recommendation_number_selected), count));
    }

    /**
     * True when the array is null or every entry is false. A single true entry makes it false.
     */
    private boolean isDisable() {
        if (saved == null) return true;

        for (boolean item : saved) {
            if (item) return false;
        }

        return true;
    }

    public GoodRoadRecommendationFragment() {

    }

    public static GoodRoadRecommendationFragment newInstance(Bus bus) {
        GoodRoadRecommendationFragment fragment = new GoodRoadRecommendationFragment();

        fragment.mBus = bus;

        return fragment;
    }

    private void trackingDisableGoodRoad() {
        // Returns early when the dialog opened already disabled, so the event fires only on a
        // transition to all off.
        if (goodRoadDisable) return;

        if (isDisable() && mBus != null) {
            mBus.post(new EventTracking("goodRoadReminder-disabled"));
        }
    }

    @OnClick(R.id.btn_back)
    public void onBtnBackClick() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.fragment_good_road_recommendation, container, true);
        ButterKnife.bind(this, mView.getRootView());

        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy, so the choices are stored even when the dialog is closed without the
        // back button. Listeners learn of the change through EventGoodRoadRecommendationUpdate.
        GoodRoadRecommendationSaveUtils.saveRecommendation(saved[0], saved[1], saved[2], saved[3], getContext());

        if (mBus != null) mBus.post(new EventGoodRoadRecommendationUpdate());

        trackingDisableGoodRoad();
    }

    @OnClick({R.id.layout_banker_streak})
    public void onLayoutBankerStreak() {
        // Each row click flips its own flag and redraws, which can also flip the switch. For
        // example, turning on the last unselected pattern brings the count to 4 and checks the
        // switch.
        saved[1] = !saved[1];
        updateData();
    }

    @OnClick(R.id.layout_double_ping_pong)
    public void onLayoutDoublePingPongStreak() {
        saved[3] = !saved[3];
        updateData();
    }

    @OnClick(R.id.layout_ping_pong)
    public void onLayoutPingPongStreak() {
        saved[2] = !saved[2];
        updateData();
    }

    @OnClick(R.id.layout_player_streak)
    public void onLayoutPlayerStreak() {
        saved[0] = !saved[0];
        updateData();
    }

    @Override
    public void onStart() {
        super.onStart();

        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        // Stretches the dialog to the display width and lets the content decide the height.
        getDialog().getWindow().setLayout(size.x, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnCheckedChanged(R.id.choose_all)
    void onSwitchSelected(CompoundButton button, boolean checked) {
        // Ignores callbacks caused by updateData itself, so only a real toggle rewrites all four
        // flags.
        if (preventEventSelectAll) return;

        if (checked) {
            saved = new boolean[] {true, true, true, true};
        } else {
            saved = new boolean[] {false, false, false, false};
        }

        updateData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading here, before updateData, makes the stored choices replace whatever the static
        // array held from an earlier dialog.
        saved = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(getContext());
        // Recorded before any toggling, so onDestroy can tell whether this session disabled the
        // reminder.
        goodRoadDisable = isDisable();

        updateData();
    }
}
