package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * VideoView for the live stream, sized by setViewport instead of by the video. Its sound follows
 * the dealer volume of SoundManager.
 */
public class VideoViewLiveStream extends VideoView {
    private int mContentWidth;
    private int mContentHeight;

    private MediaPlayer mMediaPlayer;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;

    public VideoViewLiveStream(Context context, AttributeSet attrs) {
        super(context, attrs);

        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mediaPlayer) {
                mMediaPlayer = mediaPlayer;
                updateVolume();
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(new IMediaPlayer() {
                        @Override
                        public void setVolume(float leftVolume, float rightVolume) {
                            mediaPlayer.setVolume(leftVolume, rightVolume);
                        }
                    });
                }
            }
        });
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setVideoPath(String path) {
        // The player of the previous path is released by VideoView.
        mMediaPlayer = null;
        super.setVideoPath(path);
    }

    @Override
    public void stopPlayback() {
        mMediaPlayer = null;
        super.stopPlayback();
    }

    /**
     * The video is drawn contentWidth by contentHeight, moved by the first two values. Content
     * larger than the player is cropped by it.
     */
    public void setViewport(int viewportWidth, int viewportHeight, int contentWidth, int contentHeight) {
        mContentWidth = contentWidth;
        mContentHeight = contentHeight;
        setTranslationX(viewportWidth);
        setTranslationY(viewportHeight);
        requestLayout();
    }

    /**
     * Applies the dealer volume; before the stream is prepared there is nothing to set.
     */
    public void updateVolume() {
        if (mMediaPlayer != null) {
            float volume = SoundManager.getSoundDealerVolume();
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentWidth > 0 && mContentHeight > 0) {
            setMeasuredDimension(mContentWidth, mContentHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
