/*
 * Links the view holder's emoticonItem field to the RadioButton with id emoticon_item in the item
 * view, and clears that link again on unbind.
 */
package gameplay.casinomobile.controls.emoticon;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class EmoticonBarAdapter$EmoticonBarViewHolder_ViewBinding implements Unbinder {
  private EmoticonBarAdapter.EmoticonBarViewHolder target;

  public EmoticonBarAdapter$EmoticonBarViewHolder_ViewBinding(EmoticonBarAdapter.EmoticonBarViewHolder target,
      View source) {
    this.target = target;

    target.emoticonItem = Utils.findRequiredViewAsType(source, R.id.emoticon_item, "field 'emoticonItem'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EmoticonBarAdapter.EmoticonBarViewHolder target = this.target;
    // unbind works only once, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emoticonItem = null;
  }
}
