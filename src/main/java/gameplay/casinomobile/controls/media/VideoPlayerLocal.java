/*
 * Local-file player built on VideoViewLocal, with two ways to start. play shows the splash until
 * the view reports it is prepared and asks the view to seek to 2000 when playback starts.
 * playWithoutLoader hides the splash and the loading text at once and does not request that seek.
 * A completion listener is passed straight to the view, and replay calls start again on the same
 * source.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import gameplay.casinomobile.R;

public class VideoPlayerLocal extends VideoPlayer implements  MediaPlayer.OnPreparedListener {

    @Override
    public int getLayoutId() {
        return R.layout.view_videoplayer_local;
    }

    @BindView(R.id.video_view)
    public VideoViewLocal videoView;

    public VideoPlayerLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getVideoView() {
        return videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        splashScreen.setVisibility(View.GONE);
    }

    @Override
    public void play(String url) {
        if(url == null)
            return;
        videoView.setVideoPath(url);
        // Only play requests this seek; playWithoutLoader starts wherever the view starts by
        // default.
        videoView.seekWhenStartPlaying(2000);
        videoView.start();
        videoView.setKeepScreenOn(true);
        videoView.setOnPreparedListener(this);
        videoView.setVisibility(View.VISIBLE);
        splashScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void playWithoutLoader(String url) {
        if(url == null)
            return;
        videoView.setVideoPath(url);
        videoView.start();
        videoView.setKeepScreenOn(true);
        videoView.setOnPreparedListener(this);
        videoView.setVisibility(View.VISIBLE);
        splashScreen.setVisibility(View.INVISIBLE);
        // play never makes the loading text visible again, so after this call it stays hidden for
        // this player.
        loadingText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        videoView.setOnCompletionListener(onCompletionListener);
    }

    @Override
    public void replay() {
        videoView.start();
    }

    @Override
    public void setViewport(int viewportWidth, int viewportHeight, int contentWith, int contentHeight) {
        videoView.setViewport(viewportWidth, viewportHeight, contentWith, contentHeight);
    }

    @Override
    public void stop() {
        videoView.stopPlayback();
    }
}
