/*
 * Connects the sound dialog's fields and close click to its inflated views. The constructor looks
 * up both seek bars and the close icon in the source view, and routes clicks on the icon to
 * onBtnBackClick. unbind clears those field references and removes the click listener.
 */
package gameplay.casinomobile.settings;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SoundSettingFragment_ViewBinding implements Unbinder {
  private SoundSettingFragment target;

  private View iconCloseView;

  public SoundSettingFragment_ViewBinding(final SoundSettingFragment target, View source) {
    this.target = target;

    View view;
    target.soundSystem = Utils.findRequiredViewAsType(source, R.id.sound_system, "field 'soundSystem'", SeekBar.class);
    target.soundDealer = Utils.findRequiredViewAsType(source, R.id.sound_dealer, "field 'soundDealer'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onBtnBackClick'");
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SoundSettingFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundSystem = null;
    target.soundDealer = null;

    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
