/*
 * Android view helpers: unit and colour lookups, a vertical position for a live-host toast, and
 * layout and video toggling for the vertical baccarat screen. setVerticalBaccaratToggleVideo
 * builds its stream URL through LiveHostUtils from the user's host schedule and records the choice
 * in user.showVideo. getVerticalBaccaratRightPanel hides the panel's button group, and
 * setVerticalBaccaratLayout shows it again with a bottom margin.
 */
package gameplay.casinomobile.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.RightPanelEx;
import gameplay.casinomobile.controls.RightPanelFullPageEx;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.custom.VerticalBaccaratTrendOnTouchListener;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.User;

public class UIUtils {
    /**
     * The argument is a dp value despite its name: 10 at density 2.0 gives 20 pixels, rounded to
     * the nearest integer.
     */
    public static int dpToPx(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(px * metrics.density);
    }

    public static int getStatusbarHeight(Context context) {
        Rect rectangle = new Rect();
        // The context must be an Activity, or the cast throws.
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        // Returns the gap between the top of the visible window frame and the top of the content
        // view.
        return window.findViewById(Window.ID_ANDROID_CONTENT).getTop() - statusBarHeight;
    }

    public static int getThemeColor(Context context, int id, int defId) {
        TypedValue typedvalue = new TypedValue();
        // With resolveRefs true, an attribute that points to a colour resource resolves to its
        // final value in data; if the theme lacks the attribute, the defId colour resource is
        // used.
        if (context.getTheme().resolveAttribute(id, typedvalue, true)) {
            return typedvalue.data;
        } else {
            return ContextCompat.getColor(context, defId);
        }
    }

    public static int getToastMessageLiveHostTop(BetAreaOptimize mBetAreaOptimize, View rlTrendsLimited, Context context) {
        int toastMessageTop = 0;
        if (mBetAreaOptimize != null && context != null) {
            // Example: bet area top 800 and padding 10 give 780; a visible trends view 50 high
            // moves it to 830. A null bet area or context returns 0.
            toastMessageTop = mBetAreaOptimize.getTop() - (context.getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) * 2);
            if (rlTrendsLimited != null && rlTrendsLimited.getVisibility() == View.VISIBLE) {
                toastMessageTop += rlTrendsLimited.getHeight();
            }
        }
        return toastMessageTop;
    }

    public static RightPanelFullPageEx getVerticalBaccaratRightPanel(RightPanelEx panel) {
        RightPanelFullPageEx rightPanel = null;
        // Any other panel type returns null with no side effect.
        if (panel instanceof RightPanelFullPageEx) {
            rightPanel = (RightPanelFullPageEx) panel;
            rightPanel.showButtonGroup(false);
        }

        return rightPanel;
    }

    public static void setVerticalBaccaratLayout(RightPanelFullPageEx rightPanel, int betTotalHeight, View flLeftPanel, Panel trendPanel) {
        if (rightPanel != null) {
            // flLeftPanel is used unconditionally below, so it must be non-null even when
            // rightPanel is null.
            int bottomMargin = betTotalHeight + flLeftPanel.getContext().getResources().getDimensionPixelOffset(R.dimen.live_host_bet_area_margin) * 2;
            rightPanel.setButtonGroupMargin(bottomMargin);
            rightPanel.showButtonGroup(true);
        }

        // Read at call time; before layout getHeight returns 0, and the listener keeps that value.
        int flLeftPanelHeight = flLeftPanel.getHeight();
        if (trendPanel instanceof TrendsPanel) {
            // The same listener is set on the panel and also passed to it as its parent listener.
            VerticalBaccaratTrendOnTouchListener ontouchListener = new VerticalBaccaratTrendOnTouchListener(flLeftPanelHeight);
            trendPanel.setOnTouchListener(ontouchListener);
            ((TrendsPanel) trendPanel).setParentListener(trendPanel, ontouchListener);
        }
    }

    public static void setVerticalBaccaratToggleVideo(boolean showVideo, int playerTableId, VideoPlayer liveStream, ImageView imgVideoToggle, User user, RelativeLayout rlNoVideo, RelativeLayout rlVideo, int gameState) {
        if (liveStream == null || user == null || imgVideoToggle == null) return;

        if (showVideo) {
            // Stopping first makes playback restart on the new URL.
            liveStream.stop();
            String videoURL = LiveHostUtils.getLiveHostVideoUrl(playerTableId, user.hostSchedule);
            liveStream.play(videoURL);
            liveStream.setVisibility(View.VISIBLE);
            imgVideoToggle.setImageResource(R.drawable.btn_video_on);
        } else {
            liveStream.novideo();
            liveStream.setVisibility(View.INVISIBLE);
            imgVideoToggle.setImageResource(R.drawable.btn_video_off);
        }
        user.showVideo = showVideo;
        if (rlNoVideo != null) {
            rlNoVideo.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
        }
        if (rlVideo != null) {
            // The video view stays hidden during the START_BET state even with video switched on.
            rlVideo.setVisibility((showVideo && gameState != GameInfo.START_BET) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
