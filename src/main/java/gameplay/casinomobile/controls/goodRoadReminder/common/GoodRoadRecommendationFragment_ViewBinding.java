/*
 * Connects the recommendation dialog's views to its fields and handlers. The master switch
 * forwards checked changes to onSwitchSelected, and the four pattern rows and the back button
 * forward clicks to their methods. Each view that gets a listener is kept in a field, so unbind
 * can detach every listener and then null those references and the fragment's view fields. Unbind
 * may run only once.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadRecommendationFragment_ViewBinding implements Unbinder {
  private GoodRoadRecommendationFragment target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View chooseAllBinding;
  private View playerStreakBinding;
  private View bankerStreakBinding;
  private View pingPongBinding;
  private View doublePingPongBinding;
  private View backBinding;

  public GoodRoadRecommendationFragment_ViewBinding(final GoodRoadRecommendationFragment target,
      View source) {
    this.target = target;

    target.txtNumberSelected = Utils.findRequiredViewAsType(source, R.id.txt_number_selected, "field 'txtNumberSelected'", TextView.class);
    // Each view is looked up and cast separately. A missing id or a wrong type fails with the
    // quoted description.
    View view = Utils.findRequiredView(source, R.id.choose_all, "field 'chooseAll' and method 'onSwitchSelected'");
    target.chooseAll = Utils.castView(view, R.id.choose_all, "field 'chooseAll'", Switch.class);
    chooseAllBinding = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_player_streak, "field 'layoutPlayerStreak' and method 'onLayoutPlayerStreak'");
    target.layoutPlayerStreak = Utils.castView(view, R.id.layout_player_streak, "field 'layoutPlayerStreak'", LinearLayout.class);
    playerStreakBinding = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it calls doClick, so one tap flips a pattern flag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutPlayerStreak();
      }
    });
    target.txtPlayerStreak = Utils.findRequiredViewAsType(source, R.id.txt_player_streak, "field 'txtPlayerStreak'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_banker_streak, "field 'layoutBankerStreak' and method 'onLayoutBankerStreak'");
    target.layoutBankerStreak = Utils.castView(view, R.id.layout_banker_streak, "field 'layoutBankerStreak'", LinearLayout.class);
    bankerStreakBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutBankerStreak();
      }
    });
    target.txtBankerStreak = Utils.findRequiredViewAsType(source, R.id.txt_banker_streak, "field 'txtBankerStreak'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ping_pong, "field 'layoutPingPong' and method 'onLayoutPingPongStreak'");
    target.layoutPingPong = Utils.castView(view, R.id.layout_ping_pong, "field 'layoutPingPong'", LinearLayout.class);
    pingPongBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutPingPongStreak();
      }
    });
    target.txtPingPong = Utils.findRequiredViewAsType(source, R.id.txt_ping_pong, "field 'txtPingPong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_double_ping_pong, "field 'layoutDoublePingPong' and method 'onLayoutDoublePingPongStreak'");
    target.layoutDoublePingPong = Utils.castView(view, R.id.layout_double_ping_pong, "field 'layoutDoublePingPong'", LinearLayout.class);
    doublePingPongBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutDoublePingPongStreak();
      }
    });
    target.txtDoublePingPong = Utils.findRequiredViewAsType(source, R.id.txt_double_ping_pong, "field 'txtDoublePingPong'", TextView.class);
    // The back button has no field in the fragment, only a handler, so only its view reference is
    // kept here.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClick'");
    backBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodRoadRecommendationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.txtNumberSelected = null;
    target.chooseAll = null;
    target.layoutPlayerStreak = null;
    target.txtPlayerStreak = null;
    target.layoutBankerStreak = null;
    target.txtBankerStreak = null;
    target.layoutPingPong = null;
    target.txtPingPong = null;
    target.layoutDoublePingPong = null;
    target.txtDoublePingPong = null;

    ((CompoundButton) chooseAllBinding).setOnCheckedChangeListener(null);
    chooseAllBinding = null;
    playerStreakBinding.setOnClickListener(null);
    playerStreakBinding = null;
    bankerStreakBinding.setOnClickListener(null);
    bankerStreakBinding = null;
    pingPongBinding.setOnClickListener(null);
    pingPongBinding = null;
    doublePingPongBinding.setOnClickListener(null);
    doublePingPongBinding = null;
    backBinding.setOnClickListener(null);
    backBinding = null;
  }
}
