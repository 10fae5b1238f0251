/*
 * Wires the eight view fields of SettingProfileFragment to views found by id in the inflated
 * layout, and attaches debounced click handlers that call onClose, onConfirm and
 * onMainLayoutClick. The three clickable views are kept in fields so unbind can detach their
 * listeners after nulling the fragment's view fields. A binding can be unbound only once.
 */
package gameplay.casinomobile.controls.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SettingProfileFragment_ViewBinding implements Unbinder {
  private SettingProfileFragment target;

  /**
   * Close icon view, held so unbind can remove its listener.
   */
  private View view2131296911;

  /**
   * Confirm button view, held for the same reason.
   */
  private View view2131296502;

  /**
   * Root layout view; it has a click handler but no field in the fragment.
   */
  private View view2131297036;

  public SettingProfileFragment_ViewBinding(final SettingProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edNickname'", EditText.class);
    target.imgEditEnable = Utils.findRequiredViewAsType(source, R.id.img_edit_enable, "field 'imgEditEnable'", ImageView.class);
    // Found once and used both for the iconClose field and for the click handler.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onClose'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    view2131296911 = view;
    // The debouncing listener drops a second click delivered in quick succession, so a double tap
    // calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.tvNicknameDescription = Utils.findRequiredViewAsType(source, R.id.nickname_description, "field 'tvNicknameDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'onMainLayoutClick'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingProfileFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvAvatar = null;
    target.avatar = null;
    target.edNickname = null;
    target.imgEditEnable = null;
    target.iconClose = null;
    target.tvNicknameDescription = null;
    target.btnConfirm = null;

    // Listeners are detached so these views stop calling into the fragment.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
