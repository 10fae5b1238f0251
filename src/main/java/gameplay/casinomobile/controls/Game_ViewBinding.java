/*
 * Connects a Game to the views in its source hierarchy. Required views are looked up and cast,
 * optional ones may stay null, and several buttons get debounced click listeners that call back
 * into the Game. Each view given a listener is also kept in a field here, so unbind() can detach
 * that listener after nulling the Game's view fields. unbind() can run only once per binding.
 */
package gameplay.casinomobile.controls;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.emoticon.EmoticonView;
import gameplay.casinomobile.controls.livehost.IconLiveHost;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.stats.Stat;

public class Game_ViewBinding implements Unbinder {
  private Game target;

  /**
   * Views kept only so unbind() can clear their click listeners; each stays null when its view is
   * absent.
   */
  private View view2131296521;

  private View view2131296532;

  private View view2131297018;

  private View view2131296918;

  private View view2131296527;

  private View view2131296834;

  /**
   * Searches the Game's own view tree.
   */
  public Game_ViewBinding(Game target) {
    this(target, target);
  }

  public Game_ViewBinding(final Game target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing or has the wrong type. The layout must
    // therefore contain video_player, betArea, countdown, table_jump and table_quick_jump.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.betArea = Utils.findRequiredViewAsType(source, R.id.betArea, "field 'betArea'", BetArea.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", Countdown.class);
    target.turboIcon = Utils.findOptionalViewAsType(source, R.id.turbo, "field 'turboIcon'", ImageView.class);
    target.roundField = Utils.findOptionalViewAsType(source, R.id.round_field, "field 'roundField'", TextView.class);
    target.gameStats = Utils.findOptionalViewAsType(source, R.id.game_stats, "field 'gameStats'", Stat.class);
    target.tableJump = Utils.findRequiredViewAsType(source, R.id.table_jump, "field 'tableJump'", TableJump.class);
    target.tableQuickJump = Utils.findRequiredViewAsType(source, R.id.table_quick_jump, "field 'tableQuickJump'", TableQuickJump.class);
    target.menuButton = Utils.findOptionalViewAsType(source, R.id.btn_menu, "field 'menuButton'", ImageView.class);
    // The refresh button is optional: castView passes null through, and the listener is attached
    // only when the view exists.
    view = source.findViewById(R.id.btn_refresh);
    target.refreshButton = Utils.castView(view, R.id.btn_refresh, "field 'refreshButton'", ImageView.class);
    if (view != null) {
      view2131296521 = view;
      // Debounced, so a second tap arriving before the next frame is ignored rather than running
      // refresh twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.refresh(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_video);
    target.videoToggleButton = Utils.castView(view, R.id.btn_video, "field 'videoToggleButton'", ImageView.class);
    if (view != null) {
      view2131296532 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toggleVideo(p0);
        }
      });
    }
    // Stored as a plain View with no type check; it is null if the layout lacks it.
    target.goodRoadPlaceHolder = view = source.findViewById(R.id.good_road_placeholder);
    view = source.findViewById(R.id.ll_enable_good_road);
    target.llEnableGoodRoad = Utils.castView(view, R.id.ll_enable_good_road, "field 'llEnableGoodRoad'", LinearLayout.class);
    if (view != null) {
      view2131297018 = view;
      // This row and good_road_guide both open the same good road setting.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showGoodRoadSetting(p0);
        }
      });
    }
    target.layoutGoodRoadGuide = view = source.findViewById(R.id.layout_good_road_guide);
    target.goodRoadReminderView = Utils.findOptionalViewAsType(source, R.id.good_road_reminder, "field 'goodRoadReminderView'", RecyclerView.class);
    target.emoticonView = Utils.findOptionalViewAsType(source, R.id.emoticon_view, "field 'emoticonView'", EmoticonView.class);
    target.layoutMainContent = view = source.findViewById(R.id.layout_main_content);
    view = source.findViewById(R.id.icon_live_host);
    target.iconLiveHost = Utils.castView(view, R.id.icon_live_host, "field 'iconLiveHost'", IconLiveHost.class);
    if (view != null) {
      view2131296918 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLiveHostIconClick();
        }
      });
    }
    // The stats button gets a listener but no Game field.
    view = source.findViewById(R.id.btn_stats);
    if (view != null) {
      view2131296527 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showStatsPopup(p0);
        }
      });
    }
    view = source.findViewById(R.id.good_road_guide);
    if (view != null) {
      view2131296834 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showGoodRoadSetting(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    Game target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.betArea = null;
    target.countdown = null;
    target.turboIcon = null;
    target.roundField = null;
    target.gameStats = null;
    target.tableJump = null;
    target.tableQuickJump = null;
    target.menuButton = null;
    target.refreshButton = null;
    target.videoToggleButton = null;
    target.goodRoadPlaceHolder = null;
    target.llEnableGoodRoad = null;
    target.layoutGoodRoadGuide = null;
    target.goodRoadReminderView = null;
    target.emoticonView = null;
    target.layoutMainContent = null;
    target.iconLiveHost = null;

    // Listeners are detached so these views no longer call into the released Game.
    if (view2131296521 != null) {
      view2131296521.setOnClickListener(null);
      view2131296521 = null;
    }
    if (view2131296532 != null) {
      view2131296532.setOnClickListener(null);
      view2131296532 = null;
    }
    if (view2131297018 != null) {
      view2131297018.setOnClickListener(null);
      view2131297018 = null;
    }
    if (view2131296918 != null) {
      view2131296918.setOnClickListener(null);
      view2131296918 = null;
    }
    if (view2131296527 != null) {
      view2131296527.setOnClickListener(null);
      view2131296527 = null;
    }
    if (view2131296834 != null) {
      view2131296834.setOnClickListener(null);
      view2131296834 = null;
    }
  }
}
