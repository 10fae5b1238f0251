/*
 * Connects a RouletteSaveBet's child views to its fields and click handlers, and later undoes
 * that. The constructor looks up each view by id under source, casts it where a field is typed,
 * and attaches debounced listeners; the seven clickable views are also kept in this object's
 * fields so unbind can detach them. Each of three save slots has a save icon, a title and a delete
 * icon. Every save icon routes to onIconSaveClick and every delete icon to onIconDeleteClick,
 * passing the clicked view so one handler can tell the slots apart. unbind must come after
 * construction, and at most once.
 */
package gameplay.casinomobile.controls.rouletteSaveBet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RouletteSaveBet_ViewBinding implements Unbinder {
  /**
   * Bound object; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RouletteSaveBet target;

  /**
   * Keeps the ic_save_1 view so unbind can remove its listener; the view fields below do the same
   * for each other clickable view.
   */
  private View view2131296904;

  private View view2131296956;

  private View view2131296905;

  private View view2131296957;

  private View view2131296906;

  private View view2131296958;

  private View view2131296993;

  public RouletteSaveBet_ViewBinding(RouletteSaveBet target) {
    // Searches target itself for the child views, so target must be the root that contains every
    // required id.
    this(target, target);
  }

  public RouletteSaveBet_ViewBinding(final RouletteSaveBet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.ic_save_1, "field 'icSave1' and method 'onIconSaveClick'");
    target.icSave1 = Utils.castView(view, R.id.ic_save_1, "field 'icSave1'", ImageView.class);
    view2131296904 = view;
    // The anonymous listener captures target, so target stays reachable from the view until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconSaveClick(clicked);
      }
    });
    // Title views get no listener, so no view field keeps them.
    target.tvSaveTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_save_title_1, "field 'tvSaveTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save_delete_1, "field 'ivSaveDelete1' and method 'onIconDeleteClick'");
    target.ivSaveDelete1 = Utils.castView(view, R.id.iv_save_delete_1, "field 'ivSaveDelete1'", ImageView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconDeleteClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_save_2, "field 'icSave2' and method 'onIconSaveClick'");
    target.icSave2 = Utils.castView(view, R.id.ic_save_2, "field 'icSave2'", ImageView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconSaveClick(clicked);
      }
    });
    target.tvSaveTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_save_title_2, "field 'tvSaveTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save_delete_2, "field 'ivSaveDelete2' and method 'onIconDeleteClick'");
    target.ivSaveDelete2 = Utils.castView(view, R.id.iv_save_delete_2, "field 'ivSaveDelete2'", ImageView.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconDeleteClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_save_3, "field 'icSave3' and method 'onIconSaveClick'");
    target.icSave3 = Utils.castView(view, R.id.ic_save_3, "field 'icSave3'", ImageView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconSaveClick(clicked);
      }
    });
    target.tvSaveTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_save_title_3, "field 'tvSaveTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save_delete_3, "field 'ivSaveDelete3' and method 'onIconDeleteClick'");
    target.ivSaveDelete3 = Utils.castView(view, R.id.iv_save_delete_3, "field 'ivSaveDelete3'", ImageView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconDeleteClick(clicked);
      }
    });
    target.layoutArrow = Utils.findRequiredViewAsType(source, R.id.layout_arrow, "field 'layoutArrow'", LinearLayout.class);
    // The save-bet layout only receives a listener; it is not assigned to any field of target, and
    // its handler takes no argument.
    view = Utils.findRequiredView(source, R.id.layout_save_bet, "method 'onLayoutSaveBetClick'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLayoutSaveBetClick();
      }
    });
  }

  @Override
  public void unbind() {
    RouletteSaveBet target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSave1 = null;
    target.tvSaveTitle1 = null;
    target.ivSaveDelete1 = null;
    target.icSave2 = null;
    target.tvSaveTitle2 = null;
    target.ivSaveDelete2 = null;
    target.icSave3 = null;
    target.tvSaveTitle3 = null;
    target.ivSaveDelete3 = null;
    target.layoutArrow = null;

    // Removing the listeners drops the views' references to target, so later clicks no longer
    // reach it.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
