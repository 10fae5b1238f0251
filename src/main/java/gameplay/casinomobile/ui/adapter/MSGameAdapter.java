/*
 * Lists games in a RecyclerView, one row per game with an image, a translated title and
 * description, and a button for each native link. setData loads the stored translation map and
 * replaces the list, and every later bind reads that map. Even and odd positions get mirrored
 * layouts. Each button carries an Entry for a download or a web view, and a click passes it to the
 * listener supplied at construction. Rows must not bind before setData has run, since the map
 * starts null.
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
import gameplay.casinomobile.data.model.MSGame;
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

public class MSGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position parity picks the type: even rows use 0 and view_list_entry, odd rows use 1 and
     * view_list_left_entry.
     */
    private static final int RIGHT_VIEW_TYPE = 0;
    private static final int LEFT_VIEW_TYPE = 1;

    private Context context;
    private List<MSGame> MSGameList = new ArrayList<>();
    private final EntryClickListener entryClickListener;
    private final User user;
    /**
     * Lookup table from stored text keys to display text. Keys it lacks are shown as they are.
     */
    private Map<String, String> translationMap;

    /**
     * Holds the passed list itself rather than a copy, and item count and binding read it
     * directly.
     */
    public MSGameAdapter(Context context, List<MSGame> List, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.MSGameList = List;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return this.MSGameList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 4 gives 4 % 2 = 0, so it is RIGHT_VIEW_TYPE and uses the default
        // layout.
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
        ((ItemHolder) holder).update(this.MSGameList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.view_list_entry;
        if (viewType == LEFT_VIEW_TYPE)
            layoutId = R.layout.view_list_left_entry;

        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public void setData(List<MSGame> Games) {

        try {
            // Read failures only print a trace and leave the map as it was, or empty if no map
            // has been read yet. A stored object of
            // another type throws ClassCastException, which this catch does not handle.
            translationMap = (HashMap<String, String>) ActivityUtils.readObjectFromInternalStorage(context,
                    "translations");
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (translationMap == null)
            translationMap = new HashMap<>();

        // The new list takes the old one's place, and notifyDataSetChanged redraws visible rows
        // with the freshly read map.
        this.MSGameList = Games;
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

        void update(MSGame Game) {
            String title = Game.title;
            String desc = Game.description;

            if (translationMap.containsKey(title))
                title = translationMap.get(title);

            if (translationMap.containsKey(desc))
                desc = translationMap.get(desc);

            name.setText(title);
            definition.setText(desc);

            // The member-site domain is prefixed to the relative image path, and Picasso loads the
            // result into the row.
            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + Game.imageInfo.image)
                    .into(image);

            // A recycled holder still has the previous game's buttons, so the container is emptied
            // before rebuilding.
            buttonContainer.removeAllViews();

            for (Link info : Game.imageInfo.links) {
                // Non-native links and links with an empty target produce no button.
                if (!info.isNative)
                    continue;

                if (info.link.isEmpty())
                    continue;

                // Default style is a primary-colour fill with white text, at 18 on tablets and 14
                // on other devices.
                Button button = new Button(context);
                button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                button.setTextColor(Color.WHITE);
                button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18f : 14f);
                
                String t = info.translation;

                if (translationMap.containsKey(t))
                    t = translationMap.get(t);

                button.setText(t);

                // download tags the button with an EventDownload for the URL passed through
                // replaceURLParameter. trynow sets white styling and, with no break, continues
                // into default, so it opens a web view under the row's translated title.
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

                        // A link beginning with "http" is used unchanged. Otherwise the domain is
                        // added in front, so "/play" becomes MEMBERSITE_DOMAIN + "/play", and the
                        // result goes through replaceURLParameter with the user.
                        String _l = info.link.startsWith("http") ? info.link
                                : Configuration.MEMBERSITE_DOMAIN + info.link;

                        button.setTag(button.getId(), new Entry().forWebView(title,
                                Configuration.replaceURLParameter(_l, user)));
                        break;
                }

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The key is the button's id, matching the key the switch used when
                        // tagging it.
                        entryClickListener.onClick((Entry) view.getTag(view.getId()));
                    }
                });

                // Each button fills the container's width at a fixed height, with a top margin
                // spacing it from the previous view.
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
