/*
 * Shows a list of HistoryDate values as round date labels in a RecyclerView, and marks the one
 * that equals the current date. The constructor reads the border width and four colours once, and
 * every row bind uses them. A tap on a date that is not current goes to the OnDateChange listener.
 * The adapter never changes currentDate itself, so the highlight moves only when a caller passes a
 * new date to setCurrentDate.
 */
package gameplay.casinomobile.controls.history;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.CircularTextView;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class ListDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The list is stored by reference, so changes a caller makes to it show up on the next bind.
   */
  private ArrayList<HistoryDate> items;
  private HistoryDate currentDate;
  private OnDateChange listener;

  private int borderWidth;
  private int blackColor;
  private int greyColor;
  private int bgInactiveColor;
  private int bgActiveColor;

  public ListDateAdapter(ArrayList<HistoryDate> items, OnDateChange listener) {
    this.items = items;
    this.listener = listener;
    // Width of the grey ring that only inactive dates draw.
    this.borderWidth = Configuration.toPixels(1);
    this.greyColor = Configuration.appContext.getResources().getColor(R.color.grey);
    this.blackColor = Configuration.appContext.getResources().getColor(R.color.black);
    this.bgInactiveColor = Configuration.appContext.getResources().getColor(R.color.black_alpha_50);
    this.bgActiveColor = Configuration.appContext.getResources().getColor(R.color.white);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return items == null
        ? 0
        : items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions outside the list are skipped, and the holder keeps whatever it showed before.
    if (items != null && position < items.size()) {
      ItemHolder item = (ItemHolder) holder;
      item.update(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row view itself.
    return new ItemHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_history_date, parent, false));
  }

  public void setCurrentDate(HistoryDate currentDate) {
    this.currentDate = currentDate;
    // Rebinds every row, because both the old current row and the new one need their style
    // changed.
    notifyDataSetChanged();
  }

  public class ItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.date)
    CircularTextView date;

    ItemHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    void update(HistoryDate item) {
      date.setText(item.getDateName());
      // The listener is replaced on each bind so that it captures the item this holder shows now.
      date.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Taps do nothing while no current date is set or when the tapped date is already
          // current.
          if (listener != null && currentDate != null && !currentDate.isSameDate(item)) {
            listener.onDateChange(item);
          }
        }
      });
      // Both branches set every style property, because a recycled holder keeps the look of the
      // row it showed before.
      if (currentDate != null && currentDate.isSameDate(item)) {
        date.setStrokeWidth(0);
        date.setTextColor(blackColor);
        date.setSolidColor(bgActiveColor);
      } else {
        date.setStrokeWidth(borderWidth);
        date.setStrokeColor(greyColor);
        date.setTextColor(greyColor);
        date.setSolidColor(bgInactiveColor);
      }
    }
  }

  /**
   * Callers in this package implement this to learn which date the user picked.
   */
  interface OnDateChange {
    void onDateChange(HistoryDate date);
  }
}
