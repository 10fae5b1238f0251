/*
 * Fills a RecyclerView with lottery entries whose rows alternate between two mirrored layouts.
 * Each row's title, description and button labels are resolved in order: first as an Android
 * string resource of that name, then through a translation map that setData reads from internal
 * storage, and otherwise shown as given. The row image comes from whichever image field matches
 * the layout. A play-now button and a try-now button are added for whichever links the row has,
 * and tapping a button hands its prebuilt Entry to the EntryClickListener given at construction.
 * The user is used only to fill parameters into the button URLs.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.GpiLottery;
import gameplay.casinomobile.data.model.Link;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventDownload;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.utils.ActivityUtils;
import gameplay.casinomobile.utils.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GpiLotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final EntryClickListener entryClickListener;
    private static final int RIGHT_VIEW_TYPE = 0;
    private static final int LEFT_VIEW_TYPE = 1;
    private Context context;
    private List<GpiLottery> lotteryList = new ArrayList<>();
    private final User user;
    /**
     * Stays null until setData loads it, and keeps its previous value if loading fails. While it
     * is null, lookups fall back from resources straight to the raw text.
     */
    private Map<String, String> translationMap;

    public GpiLotteryAdapter(Context context, List<GpiLottery> lotteryList, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.lotteryList = lotteryList;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than LEFT_VIEW_TYPE inflates the standard entry layout.
        int layout = (viewType == LEFT_VIEW_TYPE) ? R.layout.view_list_left_entry : R.layout.view_list_entry;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(lotteryList.get(position));
    }

    @Override
    public int getItemCount() {
        return lotteryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions return RIGHT_VIEW_TYPE and odd positions return LEFT_VIEW_TYPE, so
        // position 0 uses view_list_entry, position 1 uses view_list_left_entry, and so on.
        return (position % 2 == 0) ? RIGHT_VIEW_TYPE : LEFT_VIEW_TYPE;
    }

    public void setData(List<GpiLottery> data) {
        try {
            // The stored object is cast to a map from key to translated text. A read or class
            // error is printed, and the new data is still applied.
            translationMap = (HashMap<String, String>)ActivityUtils.readObjectFromInternalStorage(context, "translations");
        } catch (IOException | ClassNotFoundException e){
            e.printStackTrace();
        }
        lotteryList = data;
        notifyDataSetChanged();
    }


    public interface EntryClickListener {
        void onClick(Entry entry);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.definition)
        TextView definition;
        @BindView(R.id.button_container)
        LinearLayout buttonContainer;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void update(GpiLottery row) {
            String title = row.title;
            String desc = row.description;

            // getIdentifier returns 0 when no string resource has this name. A title with a
            // matching resource is replaced by that string; otherwise it is looked up in the map
            // by the raw title, and it is kept as is if the map lacks it.
            int resourceTitle = context.getResources().getIdentifier(title, "string", context.getPackageName());
            if (resourceTitle > 0) {
                title = context.getResources().getString(resourceTitle);
            } else if (translationMap != null && translationMap.containsKey(row.title)){
                title = translationMap.get(row.title);
            }
            int resourceDesc = context.getResources().getIdentifier(desc, "string", context.getPackageName());
            if (resourceDesc > 0) {
                desc = context.getResources().getString(resourceDesc);
            } else if (translationMap != null && translationMap.containsKey(row.description)){
                desc = translationMap.get(row.description);
            }
            name.setText(title);
            definition.setText(desc);
            String url = null;
            // The image field is crossed with the view type: standard rows show leftImage, and
            // left-entry rows show rightImage. Values that do not start with "http" are treated as
            // paths under STATIC_RESOURCES_ROOT.
            switch (getItemViewType()) {
                case RIGHT_VIEW_TYPE: {
                    if (row.leftImage != null) {
                        url = row.leftImage.startsWith("http") ? row.leftImage : Configuration.STATIC_RESOURCES_ROOT + row.leftImage;
                    }
                    break;
                }
                case LEFT_VIEW_TYPE: {
                    if (row.rightImage != null) {
                        url = row.rightImage.startsWith("http") ? row.rightImage : Configuration.STATIC_RESOURCES_ROOT + row.rightImage;
                    }
                    break;
                }
            }
            Picasso.with(context).load(url).into(image);
            // Holders are recycled, so the previous row's buttons are cleared before new ones are
            // added.
            buttonContainer.removeAllViews();
            List<Link> linkList = new ArrayList<>();
            // Play-now is added first and try-now second, which is the order in which their
            // buttons are stacked.
            if (row.playNowLink != null) {
                Link link = new Link();
                link.link = row.playNowLink;
                link.linkType = "playnow";
                link.isNative = true;
                link.translation = "play_now";
                linkList.add(link);
            }
            if (row.tryNowLiink != null) {
                Link link = new Link();
                link.link = row.tryNowLiink;
                link.linkType = "trynow";
                link.isNative = true;
                link.translation = "try_now";
                linkList.add(link);
            }

            for (Link v : linkList) {
                // A link with an empty string gets no button.
                if (v.isNative && !v.link.isEmpty()) {
                    Button button = new Button(context);
                    button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                    button.setTextColor(Color.WHITE);
                    // The text size is 18 on tablets and 14 otherwise, according to the isTablet
                    // boolean resource.
                    button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18 : 14);
                    String translationText = v.translation;
                    int trans = context.getResources().getIdentifier(translationText, "string", context.getPackageName());
                    if (trans > 0) {
                        translationText = context.getResources().getString(trans);
                    } else if (translationMap != null && translationMap.containsKey(v.translation)){
                        translationText = translationMap.get(v.translation);
                    }
                    button.setText(translationText);
                    Entry entry = new Entry();
                    // The entry is named from the row id and the link type; for example, row id 7
                    // with a try-now link gives "7-trynow".
                    entry.setName(row.id + "-" + v.linkType);
                    switch (v.linkType) {
                        // A try-now button switches to a white background with primary-colour
                        // text. It then falls through to the default case, so it gets the same
                        // kind of web view entry as play-now.
                        case "trynow":
                            button.setBackgroundColor(Color.WHITE);
                            button.setTextColor(context.getResources().getColor(R.color.color_primer));
                        default:
                            String link = v.link;
                            if (!link.startsWith("http")) {
                                // Relative links are prefixed with STATIC_RESOURCES_ROOT before
                                // replaceURLParameter fills in the user's parameters.
                                link =  Configuration.STATIC_RESOURCES_ROOT + v.link;
                            }
                            // The entry is stored as a keyed tag under the button's own ID, and
                            // the click listener reads it back with the same key.
                            button.setTag(button.getId(), entry.forWebView(title, Configuration.replaceURLParameter(link, user)));
                            break;
                        case "download":
                            button.setTag(button.getId(), entry.withTag(new EventDownload(Configuration.replaceURLParameter(v.link, user), true)));
                            break;
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            entryClickListener.onClick((Entry) view.getTag(view.getId()));
                        }
                    });
                    // Each button spans the container's width, with its height and top margin
                    // taken from dimension resources.
                    RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height));
                    relativeLayout.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);
                    buttonContainer.addView(button, relativeLayout);
                }
            }
        }
    }
}
