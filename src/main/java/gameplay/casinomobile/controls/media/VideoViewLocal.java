package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView for local files, sized by setViewport instead of by the video.
 */
public class VideoViewLocal extends VideoView {
    private int mContentWidth;
    private int mContentHeight;

    public VideoViewLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The start position in ms for the path just set; playback starts there once prepared.
     */
    public void seekWhenStartPlaying(int msec) {
        seekTo(msec);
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentWidth > 0 && mContentHeight > 0) {
            setMeasuredDimension(mContentWidth, mContentHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
