/*
 * Shows three built-in emoticons as a single-choice row of radio buttons. Clicking one stores its
 * position, rebinds every row so that only that row is checked, and passes the position and model
 * to the ClickListener. setOnClickListener has to be called before the first click, because
 * onClick calls the listener directly.
 */
package gameplay.casinomobile.controls.emoticon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.List;

public class EmoticonBarAdapter extends RecyclerView.Adapter<EmoticonBarAdapter.EmoticonBarViewHolder> {

    List<EmoticonBarModel> emoticonBarModelList = new ArrayList<EmoticonBarModel>();

    private EmoticonBarViewHolder holder;
    private ClickListener onClickListener;
    /**
     * -1 means no row is checked, since adapter positions start at 0. setLastSelectedPosition can
     * set it from outside.
     */
    private int lastSelectedPosition = -1;
    private Context context;

    public class EmoticonBarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.emoticon_item)
        RadioButton emoticonItem;

        public EmoticonBarViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(int position, EmoticonBarModel emoticon) {
            emoticonItem.setBackgroundResource(emoticon.getDrawableIcon());
            emoticonItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged rebinds every row, so the previously checked button is
                    // unchecked on the next bind.
                    lastSelectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    onClickListener.onItemOnClick(position, emoticon);
                }
            });
            emoticonItem.setChecked(lastSelectedPosition == position);
            // The checked item is drawn fully opaque and the others at half opacity.
            emoticonItem.setAlpha(emoticonItem.isChecked() ? 1 : 0.5f);
        }
    }

    public EmoticonBarAdapter(Context context) {
        this.context = context;
        initAssets();
    }

    /**
     * Adds ids "1" to "3" in order, so they sit at positions 0 to 2.
     */
    private void initAssets() {
        EmoticonBarModel emo1 = new EmoticonBarModel("1", R.drawable.emoticon_1);
        EmoticonBarModel emo2 = new EmoticonBarModel("2", R.drawable.emoticon_2);
        EmoticonBarModel emo3 = new EmoticonBarModel("3", R.drawable.emoticon_3);
        emoticonBarModelList.add(emo1);
        emoticonBarModelList.add(emo2);
        emoticonBarModelList.add(emo3);
    }

    @Override
    public int getItemCount() {
        return emoticonBarModelList.size();
    }

    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public void setOnClickListener(ClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(EmoticonBarAdapter.EmoticonBarViewHolder holder, int position) {
        holder.bind(position, emoticonBarModelList.get(position));
    }

    @Override
    public EmoticonBarAdapter.EmoticonBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emoticon_bar, parent, false);
        // Holds only the most recently created holder.
        holder = new EmoticonBarViewHolder(view);
        return holder;
    }

    public interface ClickListener {
        void onItemOnClick(int position, EmoticonBarModel emoticon);
    }
}
