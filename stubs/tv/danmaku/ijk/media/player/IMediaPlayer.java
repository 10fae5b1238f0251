// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java): not served on Maven
// Central. The app's live view (controls.media.VideoViewLiveStream) plays through Android's own
// MediaPlayer and hands listeners this view of it.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void setVolume(float leftVolume, float rightVolume);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }
}
