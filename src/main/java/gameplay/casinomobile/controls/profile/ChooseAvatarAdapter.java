/*
 * Fills a fixed grid of 45 avatar cells, each loading drawable avatar_N through Glide at a fixed
 * square size, where N is its position plus one. The cell whose N equals the stored current id is
 * marked selected, and tapping a cell reports its N to the OnChooseAvatar listener. After a
 * choice, the owner calls updateCurrentAvatar so every cell rebinds and the highlight moves.
 */
package gameplay.casinomobile.controls.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import gameplay.casinomobile.R;

public class ChooseAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed count that getItemCount returns, so positions 0 to 44 map to drawables avatar_1 to
     * avatar_45.
     */
    public static final int NUMBER_AVATAR = 45;

    private Context mContext;
    private OnChooseAvatar mOnChooseAvatar;
    /**
     * One-based id of the selected avatar; 0, or any id outside 1 to 45, selects no cell.
     */
    private int nCurrentId;

    public ChooseAvatarAdapter(Context context, int currentId, OnChooseAvatar onChooseAvatar) {
        this.mContext = context;
        this.nCurrentId = currentId;
        this.mOnChooseAvatar = onChooseAvatar;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position < NUMBER_AVATAR) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_list_choose_avatar, parent, false);
        return new ItemHolder(itemView);
    }

    public void setOnChooseListener(OnChooseAvatar onChooseAvatar) {
        this.mOnChooseAvatar = onChooseAvatar;
    }

    /**
     * Rebinds all cells rather than only the old and new selection, so both highlight changes
     * show.
     */
    public void updateCurrentAvatar(int id) {
        this.nCurrentId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return NUMBER_AVATAR;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView avatar;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void update(final int position) {
            Resources resources = mContext.getResources();
            // avatar drawables are numbered from 1
            int mainAvatarId = position + 1;
            // Looks the drawable up by name, so position 4 gives avatar_5; a name with no matching
            // resource yields 0.
            final int id = resources.getIdentifier("@drawable/avatar_" + mainAvatarId, null, mContext.getPackageName());

            int sizeImage = mContext.getResources().getDimensionPixelSize(R.dimen.change_avatar_small_size);
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(Integer.valueOf(id));
            // Scales the decode to the small-avatar dimension on both axes.
            requestBuilder.apply(new RequestOptions().override(sizeImage, sizeImage));
            requestBuilder.into(avatar);

            if (nCurrentId == mainAvatarId) {
                avatar.setSelected(true);
            } else {
                avatar.setSelected(false);
            }

            // The listener is replaced on every bind, so a recycled cell reports its current
            // position rather than an old one.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChooseAvatar != null) {
                        if (position >= 0 && position < NUMBER_AVATAR) {
                            mOnChooseAvatar.onChoose(position + 1);
                        }
                    }
                }
            });
        }
    }
}
