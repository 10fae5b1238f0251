/*
 * Shows lotteries in a RecyclerView, each row with a picture, a title, a description and one
 * button per usable link, with rows alternating between two mirrored layouts. setData reads a
 * translation map from internal storage and swaps in the new list. Each bound row then looks its
 * title, description and button labels up in that map. A click hands the button's stored Entry, a
 * download event or a web-view target, to the listener given at construction. setData must run
 * before any row binds, because the map is null until then.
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
import gameplay.casinomobile.data.model.Link;
import gameplay.casinomobile.data.model.Lottery;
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

public class LotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Even positions use type 0 with the default row layout, and odd positions use type 1 with the
     * left-hand layout.
     */
    private static final int RIGHT_VIEW_TYPE = 0;
    private static final int LEFT_VIEW_TYPE = 1;

    private Context context;
    private List<Lottery> LotteryList = new ArrayList<>();
    private final EntryClickListener entryClickListener;
    private final User user;
    /**
     * Maps stored text keys to display text. A title, description or label with no key here is
     * shown unchanged.
     */
    private Map<String, String> translationMap;

    /**
     * Keeps the caller's list reference, so getItemCount and onBindViewHolder read that same list
     * until setData replaces it.
     */
    public LotteryAdapter(Context context, List<Lottery> List, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.LotteryList = List;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return this.LotteryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 3 gives 3 % 2 = 1, so the row is LEFT_VIEW_TYPE and onCreateViewHolder
        // inflates view_list_left_entry.
        if (position % 2 == 0)
            return RIGHT_VIEW_TYPE;
        else
            return LEFT_VIEW_TYPE;
    }

    String getString(int idRes) {
        return context.getResources().getString(idRes);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(this.LotteryList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.view_list_entry;
        if (viewType == LEFT_VIEW_TYPE)
            layoutId = R.layout.view_list_left_entry;

        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image) ImageView image;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.definition) TextView definition;
        @BindView(R.id.button_container) LinearLayout buttonContainer;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void update(Lottery Lottery) {
            String title = Lottery.title;
            String desc = Lottery.description;

            if (translationMap.containsKey(title))
                title = translationMap.get(title);

            if (translationMap.containsKey(desc))
                desc = translationMap.get(desc);

            name.setText(title);
            definition.setText(desc);

            // The image path is relative to the member site, so the domain is prefixed before
            // Picasso loads it into the row.
            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + Lottery.imageInfo.image)
                    .into(image);

            // Holders are reused for other rows, so the previous lottery's buttons are removed
            // first; otherwise buttons would pile up on each rebind.
            buttonContainer.removeAllViews();

            for (Link info : Lottery.imageInfo.links) {
                // Only native links with a non-empty target become buttons.
                if (!info.isNative)
                    continue;

                if (info.link.isEmpty())
                    continue;

                // Buttons start with a primary-colour background and white text, sized 18 on
                // tablets and 14 otherwise.
                Button button = new Button(context);
                button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                button.setTextColor(Color.WHITE);
                button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18f : 14f);

                String t = info.translation;

                if (translationMap.containsKey(t))
                    t = translationMap.get(t);

                button.setText(t);

                // download stores an EventDownload for the URL returned by replaceURLParameter.
                // trynow has no break, so after its white restyle it falls into default and also
                // opens a web view, titled with the row's translated title.
                switch (info.linkType) {
                    case "download":
                        button.setBackgroundColor(Color.WHITE);
                        button.setTextColor(context.getResources().getColor(R.color.color_primer));

                        button.setTag(button.getId(),
                                new Entry().withTag(new EventDownload(
                                        Configuration.replaceURLParameter(info.link, user),
                                        true)));
                        break;
                    case "trynow":
                        button.setBackgroundColor(Color.WHITE);
                        button.setTextColor(context.getResources().getColor(R.color.color_primer));
                    default:
                        // Links starting with "http" are kept. Others get the domain prefix, so
                        // "/promo" becomes MEMBERSITE_DOMAIN + "/promo" before replaceURLParameter
                        // runs with the user.
                        final String _l = info.link.startsWith("http") ? info.link
                                : Configuration.MEMBERSITE_DOMAIN + info.link;

                        button.setTag(button.getId(), new Entry().forWebView(title,
                                Configuration.replaceURLParameter(_l, user)));
                        break;
                }


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the Entry back under the same key, the button's id, that setTag
                        // used above.
                        entryClickListener.onClick((Entry) view.getTag(view.getId()));
                    }
                });


                // Full-width buttons of a fixed dimension height, each with a top margin that
                // separates it from the view above.
                RelativeLayout.LayoutParams param =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height)
                        );
                param.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);

                buttonContainer.addView(button, param);

            }

        }
    }

    @SuppressWarnings("unchecked")
    public void setData(List<Lottery> Lots) {

        try {
            // If reading fails with IOException or ClassNotFoundException, the map keeps its
            // previous value, or is empty if there was none. A stored object that is not a
            // HashMap throws ClassCastException,
            // which is not caught.
            translationMap = (HashMap<String, String>) ActivityUtils.readObjectFromInternalStorage(context,
                    "translations");
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Guarantees rows bound after this call have a map even when nothing could be read, so
        // their texts then show untranslated.
        if (translationMap == null)
            translationMap = new HashMap<>();

        // Replaces the list reference; notifyDataSetChanged then rebinds visible rows with the map
        // just loaded.
        this.LotteryList = Lots;
        notifyDataSetChanged();
    }

    /**
     * Receives the Entry stored on a clicked link button.
     */
    public interface EntryClickListener {
        void onClick(Entry entry);
    }

}
