/*
 * Base view for video playback. It inflates the subclass's layout into itself, binds the shared
 * splash screen and loading text, and starts a fade animation on the text. Subclasses supply the
 * video view and the play, stop and viewport operations, and they decide when the splash screen
 * covering the video is hidden. The completion, replay, release and volume hooks are empty here,
 * so a subclass overrides only those it supports.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public abstract class VideoPlayer extends LinearLayout {

    @BindView(R.id.splash_screen)
    public View splashScreen;

    @BindView(R.id.loading_text)
    public TextView loadingText;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs inside this constructor before subclass fields are initialised, so an
        // implementation must return a constant layout id.
        int layoutVideoId = getLayoutId();
        inflate(context, layoutVideoId, this);
        ButterKnife.bind(this);
        // In the layout editor the splash is hidden so the video area shows in previews.
        if (isInEditMode())
            splashScreen.setVisibility(INVISIBLE);
        Animation an = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);
        loadingText.startAnimation(an);
    }

    /**
     * Stops playback and hides both the video view and the splash; the null check allows a
     * subclass with no video view.
     */
    public void novideo() {
        stop();
        if(getVideoView() != null)
            getVideoView().setVisibility(View.INVISIBLE);
        splashScreen.setVisibility(View.INVISIBLE);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        // this function is for local videos
    }

    public void replay() {
        // this function is for local videos
    }

    public void release() {
    }

    public void updateLoadingBackground(Drawable drawable) {
        splashScreen.setBackgroundDrawable(drawable);
    }

    public abstract View getVideoView();

    public abstract int getLayoutId();

    public abstract void play(String url);

    public abstract void playWithoutLoader(String url);

    public abstract void setViewport(int viewportWidth, int viewportHeight, int contentWith, int contentHeight);

    public abstract void stop();

    public void updateVolume() {
        // this function is for live video
    }
}
