/*
 * Looks up the splash screen and loading text in the source view and assigns them to the player's
 * fields. unbind nulls them and may run only once. Subclass bindings call this constructor first
 * and this unbind last, so the base fields are set before, and cleared after, their own.
 */
package gameplay.casinomobile.controls.media;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VideoPlayer_ViewBinding implements Unbinder {
  private VideoPlayer target;

  public VideoPlayer_ViewBinding(VideoPlayer target) {
    this(target, target);
  }

  public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
    this.target = target;

    // Both lookups fail when these ids are missing, so every layout returned by getLayoutId must
    // contain them.
    target.splashScreen = Utils.findRequiredView(source, R.id.splash_screen, "field 'splashScreen'");
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashScreen = null;
    target.loadingText = null;
  }
}
