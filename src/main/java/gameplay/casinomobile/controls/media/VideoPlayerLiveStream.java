/*
 * Live-stream player built on VideoViewLiveStream. play shows the splash screen over the view, and
 * the splash is removed once the player reports it is prepared. playWithoutLoader simply calls
 * play, so the splash appears in both modes here. Volume updates are passed through to the view.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import gameplay.casinomobile.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayerLiveStream extends VideoPlayer implements IMediaPlayer.OnPreparedListener {

    @Override
    public int getLayoutId() {
        return R.layout.view_videoplayer_livestream;
    }

    @BindView(R.id.video_view)
    public VideoViewLiveStream videoView;

    public VideoPlayerLiveStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getVideoView() {
        return videoView;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // GONE also takes the splash out of layout once the stream is prepared.
        splashScreen.setVisibility(View.GONE);
    }

    @Override
    public void play(String url) {
        // A null URL is ignored, and the view keeps its current source and state.
        if(url == null)
            return;
        videoView.setVideoPath(url);
        videoView.start();
        videoView.setKeepScreenOn(true);
        videoView.setOnPreparedListener(this);
        videoView.setVisibility(View.VISIBLE);
        splashScreen.setVisibility(View.VISIBLE);
    }

    public void playWithoutLoader(String url) {
        play(url);
    }

    @Override
    public void setViewport(int viewportWidth, int viewportHeight, int contentWith, int contentHeight) {
        videoView.setViewport(viewportWidth, viewportHeight, contentWith, contentHeight);
    }

    @Override
    public void stop() {
        videoView.stopPlayback();
    }

    @Override
    public void updateVolume() {
        if(videoView != null) videoView.updateVolume();
    }
}
