/*
 * Feeds a list of sports products into a RecyclerView, alternating two row layouts, and builds
 * each row's launch buttons from the product's links. setData loads a translation map from
 * internal storage, swaps in the new list and refreshes the view. Each bound row then looks up its
 * title, description and button texts in that map, falling back to the raw text. Buttons carry an
 * Entry as a view tag, and a click hands that Entry to the EntryClickListener given at
 * construction. Because update reads translationMap, setData has to run before any row is bound.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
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
import gameplay.casinomobile.data.model.Sports;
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

import kotlin.Triple;

public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LEFT_VIEW_TYPE = 1;
    private static final int RIGHT_VIEW_TYPE = 0;
    private static final String TAG = "SportsAdapter";
    private Context context;
    private List<Sports> sportsList = new ArrayList<>();
    private final User user;
    private Map<String, String> translationMap;
    private final EntryClickListener entryClickListener;

    public SportsAdapter(Context context, List<Sports> sportsList,
                         EntryClickListener entryClickListener,
                         User user) {
        this.context = context;
        this.sportsList = sportsList;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return sportsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 0 (RIGHT_VIEW_TYPE) and position 3 gives 1 (LEFT_VIEW_TYPE), so rows
        // alternate, starting with the standard layout.
        return (position % 2 == 0 ? RIGHT_VIEW_TYPE : LEFT_VIEW_TYPE);
    }

    String getString(int id) {
        return context.getResources().getString(id);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        Sports entry = sportsList.get(position);
        itemHolder.update(entry);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only LEFT_VIEW_TYPE selects the left-hand layout; any other type, including
        // RIGHT_VIEW_TYPE, gets view_list_entry.
        int viewId = viewType != LEFT_VIEW_TYPE ? R.layout.view_list_entry : R.layout.view_list_left_entry;
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false));
    }

    public void setData(List<Sports> sportsList) {
        try {
            // Reads back the stored translations object. If loading throws, the error is printed
            // and the previous map is kept, or a new empty one if there was none, so lookups after
            // this never see a null map.
            translationMap = (HashMap) ActivityUtils.readObjectFromInternalStorage(context, "translations");
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (translationMap == null) {
            translationMap = new HashMap<>();
        }
        this.sportsList = sportsList;
        // Redraws every row so that the new list and the new translations both take effect.
        this.notifyDataSetChanged();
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

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one row from a Sports item: translated title and description, an image loaded from
         * the member site, then a fresh set of buttons. Title and description are shown as they
         * are when the map has no key for them.
         */
        void update(final Sports sports) {
            String mTitle = sports.title;
            String mDescription =  sports.description;

            String title;
            String definition;

            if (translationMap.containsKey(mTitle))
                title = translationMap.get(mTitle);
            else
                title = mTitle;

            if (translationMap.containsKey(mDescription))
                definition = translationMap.get(mDescription);
            else
                definition = mDescription;

            this.name.setText(title);
            this.definition.setText(definition);


            // The image path is joined straight onto MEMBERSITE_DOMAIN, with no check for a full
            // URL.
            Picasso.with(context).load(Configuration.MEMBERSITE_DOMAIN + sports.imageInfo.image).into(image);

            // Holders are recycled, so buttons left from the item this holder showed before are
            // removed before new ones are added.
            buttonContainer.removeAllViews();

            // An sb2 product with exactly two links, both playnow, gets a single button that
            // carries both links; any other shape goes on to one button per link below.
            if (sports.productCode.equalsIgnoreCase("sb2") &&
                    sports.imageInfo.links.size() == 2 &&
                    sports.imageInfo.links.get(0).linkType.equals("playnow") &&
                    sports.imageInfo.links.get(1).linkType.equals("playnow")) {
                Link link = sports.imageInfo.links.get(0);
                Link link2 = sports.imageInfo.links.get(1);

                String translatableLabel = link.label;
                if (translationMap.containsKey(link.label)) {
                    translatableLabel = translationMap.get(link.label);
                }
                String translatableLabel2 = link2.label;
                if (translationMap.containsKey(link2.label)) {
                    translatableLabel2 = translationMap.get(link2.label);
                }

                Button btn = new Button(context);
                // Text size is 18 on tablets and 14 otherwise, read from the isTablet boolean
                // resource.
                btn.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18 : 14);
                String translatedButtonText = link.translation;
                if (translationMap.containsKey(link.translation))
                    translatedButtonText = translationMap.get(link.translation);
                   btn.setText(translatedButtonText);


                // The second link's text is never shown on this button; it is only packed into the
                // Entry so the listener receives it.
                String translatedButtonText2 = link2.translation;
                if (translationMap.containsKey(link2.translation))
                    translatedButtonText2 = translationMap.get(link2.translation);

                btn.setBackgroundColor(ContextCompat.getColor(context, R.color.color_primer));
                btn.setTextColor(Color.WHITE);

                // The tag is a Pair of two Triples, one per link in list order, each holding the
                // link, its translated label and its translated button text.
                Entry entry = new Entry().withTag(new Pair<>(
                        new Triple<>(link, translatableLabel, translatedButtonText),
                        new Triple<>(link2, translatableLabel2, translatedButtonText2)));
                // The Entry is stored with the button's own id as the tag key, and the click
                // listener reads it back with the same key.
                btn.setTag(btn.getId(), entry);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entryClickListener.onClick((Entry) v.getTag(v.getId()));
                    }
                });
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height));
                layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);
                buttonContainer.addView(btn, layoutParams);
                // Returning here skips the per-link loop, so this row shows only the combined
                // button.
                return;
            }
            // Each link that passes the two filters below adds one button, in list order.
            for (Link link : sports.imageInfo.links) {

                // Logged-in users skip trynow links and logged-out users skip playnow links; this
                // check ignores case.
                if ("sb5".equalsIgnoreCase(sports.productCode) && ((user.loggedIn && link.linkType.equalsIgnoreCase("trynow")) ||
                        (!user.loggedIn && link.linkType.equalsIgnoreCase("playnow")))) {
                    // For sb5, show only the link that fits the login state.
                    continue;
                }

                if (!link.isNative || link.link.isEmpty()) {
                    // Only native links with a target get a button.
                    continue;
                }

                Button btn = new Button(context);
                btn.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                btn.setTextColor(Color.WHITE);
                btn.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18 : 14);
                String translatedButtonText = link.translation;
                if (translationMap.containsKey(link.translation))
                    translatedButtonText = translationMap.get(link.translation);

                btn.setText(translatedButtonText);

                // trynow has no break, so after taking the white style it also runs the default
                // code. Case order does not matter in matching, so download is still handled by
                // its own case. Unlike the sb5 filter above, these labels must match in exact
                // case.
                switch (link.linkType) {
                    case "trynow":
                        btn.setBackgroundColor(Color.WHITE);
                        btn.setTextColor(context.getResources().getColor(R.color.color_primer));
                    default:
                        String linkURL = link.link;
                        // Relative links get the domain prefix, while http and https links pass
                        // unchanged because both start with http. For example, /sports/a becomes
                        // MEMBERSITE_DOMAIN followed by /sports/a.
                        if (!linkURL.startsWith("http")) {
                            linkURL = Configuration.MEMBERSITE_DOMAIN + linkURL;
                        }

                        // sb2 links open through the esports web view entry and all others through
                        // the plain web view. Both are titled with the translated row title, and
                        // the URL is first passed through replaceURLParameter with the user.
                        if ("sb2".equalsIgnoreCase(sports.productCode)) {
                            Entry entry = new Entry().forEsportsWebView(title, Configuration.replaceURLParameter(linkURL, user));
                            btn.setTag(btn.getId(), entry);
                        } else {
                            Entry entry = new Entry().forWebView(title, Configuration.replaceURLParameter(linkURL, user));
                            btn.setTag(btn.getId(), entry);
                        }
                        break;
                    case "download":
                        btn.setBackgroundColor(Color.WHITE);
                        btn.setTextColor(context.getResources().getColor(R.color.color_primer));
                        // Download links skip the http prefixing and are wrapped in an
                        // EventDownload instead of a web view entry.
                        btn.setTag(btn.getId(), new Entry().withTag(new EventDownload(Configuration.replaceURLParameter(link.link, user), true)));
                }
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entryClickListener.onClick((Entry) v.getTag(v.getId()));
                    }
                });
                // Every button fills the container width, with a fixed height and top margin taken
                // from dimension resources.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height));
                layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);
                buttonContainer.addView(btn, layoutParams);
            }
        }


    }
}
