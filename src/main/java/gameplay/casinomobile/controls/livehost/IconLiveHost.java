/*
 * Shows whether a live host is online as a compound view, and inflates its own layout into itself.
 * setLiveHostStatus switches the icon and labels. When the host is offline and a schedule is
 * given, it also shows the schedule text and hides it again after 5000 ms.
 * checkIconLiveHostOfflineClick shows the offline label again for 5000 ms, but only while the last
 * status was not online. exit cancels pending hides and unbinds the child views, and the delayed
 * tasks check for those nulled views.
 */
package gameplay.casinomobile.controls.livehost;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.utils.LiveHostUtils;

public class IconLiveHost extends RelativeLayout {

  @BindView(R.id.main_layout)
  RelativeLayout mainLayout;
  @BindView(R.id.tv_live_host_online)
  TextView tvLiveHostOnline;
  @BindView(R.id.tv_live_host_offline)
  TextView tvLiveHostOffline;
  @BindView(R.id.im_live_host)
  ImageView imLiveHost;
  /**
   * Created with no Looper argument, so it posts to the looper of the thread that builds the view,
   * normally the UI thread.
   */
  private Handler handler = new Handler();
  /**
   * Starts false and only setLiveHostStatus changes it, so before any status arrives a tap still
   * shows the offline label.
   */
  private boolean isOnline = false;
  private Unbinder unbinder;

  public IconLiveHost(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_icon_live_host, this);
    // The view is both binding target and source, so the children are looked up in the layout just
    // inflated into it.
    unbinder = ButterKnife.bind(this);
  }

  public void checkIconLiveHostOfflineClick() {
    // The label appears only while offline, and a delayed task hides it again 5000 ms later.
    if (!isOnline && handler != null && tvLiveHostOffline != null) {
      tvLiveHostOffline.setVisibility(View.VISIBLE);
      handler.postDelayed(new Runnable() {
        public void run() {
          // After exit has unbound the view this field is null, so a task that runs late leaves it
          // alone.
          if (tvLiveHostOffline != null)
            tvLiveHostOffline.setVisibility(View.INVISIBLE);
        }
      }, 5000);
    }
  }

  public void exit() {
    // Passing null removes every pending task and message on this handler, including both kinds of
    // delayed hide.
    if (handler != null)
      handler.removeCallbacksAndMessages(null);
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  public void setLiveHostStatus(String status, HostSchedule schedule) {
    if (LiveHostUtils.isLiveHostStatusOnline(status)) {
      tvLiveHostOnline.setVisibility(VISIBLE);
      tvLiveHostOffline.setVisibility(INVISIBLE);
      imLiveHost.setImageResource(R.drawable.icon_live_host_on);
      isOnline = true;
    } else {
      if (schedule != null) {
        tvLiveHostOffline.setVisibility(View.VISIBLE);
        // The schedule start and end are put into the string resource, which then becomes the
        // label text.
        tvLiveHostOffline.setText(getContext().getResources().getString(R.string.live_host_schedule, schedule.getStart(), schedule.getEnd()));
        if (handler != null)
          handler.postDelayed(new Runnable() {
            public void run() {
              if (tvLiveHostOffline != null)
                tvLiveHostOffline.setVisibility(View.INVISIBLE);
            }
          }, 5000);
        isOnline = false;
      } else {
        tvLiveHostOffline.setVisibility(INVISIBLE);
        isOnline = false;
      }
      tvLiveHostOnline.setVisibility(INVISIBLE);
      imLiveHost.setImageResource(R.drawable.icon_live_host_off);
    }
    // The whole icon stays hidden until the first status arrives, whichever branch ran.
    mainLayout.setVisibility(View.VISIBLE);
  }
}
