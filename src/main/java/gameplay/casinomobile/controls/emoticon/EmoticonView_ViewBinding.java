/*
 * Binds the four child views of EmoticonView by looking up each required id in a source view,
 * checking its type and storing it in the target's package-visible field. unbind sets those fields
 * to null again and forgets the target, so a second unbind throws.
 */
package gameplay.casinomobile.controls.emoticon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.NonScrollableScrollView;

public class EmoticonView_ViewBinding implements Unbinder {
  private EmoticonView target;

  public EmoticonView_ViewBinding(EmoticonView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  public EmoticonView_ViewBinding(EmoticonView target, View source) {
    this.target = target;

    target.emoticonSelectionList = Utils.findRequiredViewAsType(source, R.id.emoticon_selection_list, "field 'emoticonSelectionList'", RecyclerView.class);
    target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollViewContainer'", NonScrollableScrollView.class);
    target.liveFeedEmoticonContainer = Utils.findRequiredViewAsType(source, R.id.live_feed_emoticon_container, "field 'liveFeedEmoticonContainer'", LinearLayout.class);
    target.emoticonsGallery = Utils.findRequiredViewAsType(source, R.id.emoticons_gallery, "field 'emoticonsGallery'", GridView.class);
  }

  @Override
  public void unbind() {
    EmoticonView target = this.target;
    // The target reference doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emoticonSelectionList = null;
    target.scrollViewContainer = null;
    target.liveFeedEmoticonContainer = null;
    target.emoticonsGallery = null;
  }
}
