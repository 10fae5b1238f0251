/*
 * Binds the local video view on top of the base splash and loading-text bindings, and clears it
 * again on unbind.
 */
package gameplay.casinomobile.controls.media;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VideoPlayerLocal_ViewBinding extends VideoPlayer_ViewBinding {
  private VideoPlayerLocal target;

  public VideoPlayerLocal_ViewBinding(VideoPlayerLocal target) {
    this(target, target);
  }

  public VideoPlayerLocal_ViewBinding(VideoPlayerLocal target, View source) {
    super(target, source);

    this.target = target;

    // Fails when the layout has no view with this id of type VideoViewLocal.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoViewLocal.class);
  }

  @Override
  public void unbind() {
    VideoPlayerLocal target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    super.unbind();
  }
}
