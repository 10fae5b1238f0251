/*
 * Renders P2P games as RecyclerView rows, alternating two mirrored layouts by position, each with
 * an image, a title, a description and buttons for native links. The translation map starts empty,
 * so rows can bind before setData. setData later reads the stored map and swaps the list. Binding
 * routes the title, the description and each button label through that map. Every button keeps an
 * Entry, a download event or a web-view target, that a click passes to the listener.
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
import gameplay.casinomobile.data.model.P2P;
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

public class P2PAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "P2PAdapter";
    private static final int RIGHT_VIEW_TYPE = 0;
    /**
     * Even positions map to 0 and the default row layout, and odd positions map to 1 and the
     * left-hand layout.
     */
    private static final int LEFT_VIEW_TYPE = 1;

    private Context context;
    private List<P2P> p2pList = new ArrayList<>();
    private final EntryClickListener entryClickListener;
    private final User user;
    private Map<String, String> translationMap = new HashMap<>();

    /**
     * Stores the list reference without copying. The translation map starts empty and is filled
     * only by setData, and binding reads it.
     */
    public P2PAdapter(Context context, List<P2P> List, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.p2pList = List;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return this.p2pList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 5 gives 5 % 2 = 1, so that row inflates view_list_left_entry.
        if (position % 2 == 0)
            return RIGHT_VIEW_TYPE;
        else
            return LEFT_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(this.p2pList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.view_list_entry;
        if (viewType == LEFT_VIEW_TYPE)
            layoutId = R.layout.view_list_left_entry;

        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
    }

    
    public void setData(List<P2P> p2pList) {

        try {
            // On IOException or ClassNotFoundException this assignment does not happen, so the
            // previous map, empty at first, stays in use.
            this.translationMap =
                    (HashMap<String, String>) ActivityUtils
                            .readObjectFromInternalStorage(context, "translations");

        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Replaces the list reference; notifyDataSetChanged then rebinds visible rows against the
        // current map.
        this.p2pList = p2pList;

        notifyDataSetChanged();
    }

    /**
     * Receives the Entry stored on a clicked link button.
     */
    public interface EntryClickListener {
        void onClick(Entry entry);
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

        void update(final P2P p2p) {

            String title = p2p.title;
            String desc = p2p.description;

            if (translationMap.containsKey(title))
                title = translationMap.get(title);

            if (translationMap.containsKey(desc))
                desc = translationMap.get(desc);

            name.setText(title);
            definition.setText(desc);

            // The relative image path is prefixed with the member-site domain, and Picasso loads
            // it into the row.
            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + p2p.imageInfo.image)
                    .into(image);

            // Removes buttons left from the row this recycled holder showed before, so they do not
            // accumulate.
            buttonContainer.removeAllViews();

            for (Link info : p2p.imageInfo.links) {

                // Links that are not native, or that have an empty target, are skipped.
                if (!info.isNative)
                    continue;

                if (info.link.isEmpty())
                    continue;

                Button button = new Button(context);
                button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                button.setTextColor(Color.WHITE);
                // White text on the primary colour by default, at size 18 on tablets and 14
                // elsewhere.
                button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18f : 14f);

                String t = info.translation;

                if (translationMap.containsKey(t))
                    t = translationMap.get(t);

                button.setText(t);

                // download stores an EventDownload built from replaceURLParameter. trynow restyles
                // to white and, having no break, runs the default branch too, so it opens a web
                // view titled with the row's translated title.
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

                        // "http" links stay as they are. Relative ones gain the domain, so "/room"
                        // becomes MEMBERSITE_DOMAIN + "/room", and then replaceURLParameter is
                        // applied with the user.
                        String _l = info.link.startsWith("http") ? info.link
                                : Configuration.MEMBERSITE_DOMAIN + info.link;

                        button.setTag(button.getId(), new Entry().forWebView(title,
                                Configuration.replaceURLParameter(_l, user)));
                        break;
                }

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks up the Entry under the button's id, the same key passed to setTag
                        // in the switch.
                        entryClickListener.onClick((Entry) view.getTag(view.getId()));
                    }
                });


                // Full-width buttons at a fixed dimension height, with a top margin separating
                // each from the view above.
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
}
