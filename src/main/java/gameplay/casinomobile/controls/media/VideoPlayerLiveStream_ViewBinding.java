/*
 * Binds the live-stream video view on top of the base splash and loading-text bindings, and clears
 * it again on unbind.
 */
package gameplay.casinomobile.controls.media;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VideoPlayerLiveStream_ViewBinding extends VideoPlayer_ViewBinding {
  private VideoPlayerLiveStream target;

  public VideoPlayerLiveStream_ViewBinding(VideoPlayerLiveStream target) {
    // Searches the player itself for the bound views.
    this(target, target);
  }

  public VideoPlayerLiveStream_ViewBinding(VideoPlayerLiveStream target, View source) {
    super(target, source);

    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoViewLiveStream.class);
  }

  @Override
  public void unbind() {
    VideoPlayerLiveStream target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    // The subclass field is cleared first, then the base fields.
    super.unbind();
  }
}
