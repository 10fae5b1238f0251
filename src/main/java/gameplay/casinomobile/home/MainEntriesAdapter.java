package gameplay.casinomobile.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Banner;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventDownload;
import gameplay.casinomobile.events.EventDrawerMenuOpened;
import gameplay.casinomobile.events.EventOpenDeposit;
import gameplay.casinomobile.events.EventOpenLiveChat;
import gameplay.casinomobile.events.EventOpenSlotGame;
import gameplay.casinomobile.events.EventRoute;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

class MainEntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MainEntriesAdapter";
    private final Context context;
    private final EntryClickListener entryClickListener;
    /**
     * Null until setBanners runs, so setBanners must be called before the carousel binds, since
     * customizeCarouselView reads its size.
     */
    private List<Banner> bannerList;
    /**
     * Maps a banner's module name to a reusable destination: entries with a uri get routed,
     * entries with a tag get posted as events.
     */
    private HashMap<String, Entry> bannerMap = creatMap();
    /**
     * Fixed after the constructor; adapter positions are offset by one because position 0 is the
     * carousel.
     */
    private Entry [] entries;
    private User user;

    MainEntriesAdapter(Context context, User user, EntryClickListener entryClickListener, LayoutInflater inflater) {
        this.context = context;
        this.user= user;
        this.entryClickListener = entryClickListener;
        List<Entry> entryList = new ArrayList<>();

        // Each tile uses the same string as its name, which the constructor upper-cases, and as
        // its label.
        entryList.add(new Entry(getString(R.string.label_menu_sports), R.drawable.main_entry_soccer)
                .setLabel(getString(R.string.label_menu_sports)).withUri("/sports"));
        entryList.add(new Entry(getString(R.string.menu_live_casino), R.drawable.main_entry_casino)
                .setLabel(getString(R.string.menu_live_casino)).withUri("/livecasino"));
        entryList.add(new Entry(getString(R.string.menu_slots), R.drawable.main_entry_slots)
                .setLabel(getString(R.string.menu_slots)).forWebView("Slots", Configuration.getSlotsUrl(user)));
        entryList.add(new Entry(getString(R.string.menu_games), R.drawable.ic_game_white)
                .setLabel(getString(R.string.menu_games)).withUri("/msgame"));
        // Case-insensitive prefix match, so "THB" or "thb" both add the extra lottery tile; a null
        // user or currency skips it.
        if (user != null && user.currency !=null && user.currency.toLowerCase().startsWith("thb")) {
            entryList.add(new Entry(getString(R.string.menu_thai_lottery),  R.drawable.main_entry_thai_lottery)
                    .setLabel(getString(R.string.menu_thai_lottery)).forWebView(getString(R.string.menu_thai_lottery), Configuration.getThaiLotteryUrl(user)));
        }
        entryList.add(new Entry(getString(R.string.label_menu_lottery), R.drawable.main_entry_keno)
                .setLabel(getString(R.string.label_menu_lottery)).withUri("/lottery"));
        // This tile has a tag and no uri, so tapping it posts the EventDownload instead of
        // routing.
        entryList.add(new Entry(getString(R.string.poker), R.drawable.ic_spade_light)
                .setLabel(getString(R.string.poker)).withTag(new EventDownload(Configuration.getPokerUrl(user), true)));
        entryList.add(new Entry(getString(R.string.p2p), R.drawable.p2p)
                .setLabel(getString(R.string.p2p)).withUri("/p2p"));
        entryList.add(new Entry(getString(R.string.menu_download), R.drawable.main_entry_downloads)
                .setLabel(getString(R.string.menu_download)).forWebView("Downloads", Configuration.getDownloadsUrl(user)));

        // With the optional tile there are 9 entries, otherwise 8.
        this.entries = entryList.toArray(new Entry[0]);
    }

    private HashMap<String, Entry> creatMap(){
        HashMap<String, Entry> entryMap = new HashMap<>();
        entryMap.put("LOTTERY", new Entry().withUri("/lottery"));
        entryMap.put("LIVECASINO", new Entry().withUri("/livecasino"));
        entryMap.put("SLIDE_MENU", new Entry().withTag(new EventDrawerMenuOpened()));
        entryMap.put("DEPOSIT", new Entry().withTag(new EventOpenDeposit()));
        entryMap.put("LIVE_CHAT", new Entry().withTag(new EventOpenLiveChat()));
        entryMap.put("ANNOUNCEMENT", new Entry().withUri("/announcements"));

        return entryMap;
    }

    private void customizeCarouselView(RecyclerView.ViewHolder holder) {
        CarouselView carousel = ((CarouselView) holder.itemView);
        // Reads the screen size through the context, which must therefore be an AppCompatActivity;
        // any other Context fails the cast.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams params = carousel.getLayoutParams();
        // Height follows width at a fixed ratio: a 1080-pixel-wide screen gives 1080 × 0.503125 =
        // 543.375, truncated to 543 pixels.
        params.height = (int) (displayMetrics.widthPixels * 0.503125f);
        carousel.setLayoutParams(params);
        carousel.invalidate();

        // An empty banner list gives zero pages.
        carousel.setPageCount(bannerList.size());

        carousel.setViewListener(new ViewListener() {
            @Override
            public View setViewForPosition(final int position) {
                // Each page is inflated on demand for the position the carousel asks for.
                final View carouselView =  LayoutInflater.from(carousel.getContext()).inflate(R.layout.view_carousel_item, null);
                AppCompatImageView carouseImage =  carouselView.findViewById(R.id.imageView);
                AppCompatImageView newBadge =  carouselView.findViewById(R.id.new_badge);

                String imageUrl;
                // The "http" prefix also covers "https"; any other source is treated as a path on
                // MEMBERSITE_DOMAIN, so "/img/a.png" becomes MEMBERSITE_DOMAIN followed by
                // "/img/a.png".
                if(bannerList.get(position).imageSource.startsWith("http")){
                    imageUrl = bannerList.get(position).imageSource;
                }else{
                    imageUrl = Configuration.MEMBERSITE_DOMAIN + bannerList.get(position).imageSource;
                }
                Picasso.with(context).load(imageUrl).into(carouseImage);

                newBadge.setImageResource(R.drawable.ic_new);
                // The badge shows only when isNew is the string "1".
                newBadge.setVisibility(bannerList.get(position).isNew.equals("1")?View.VISIBLE:View.GONE);
                return carouselView;
            }
        });

        carousel.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                final Banner item = bannerList.get(position);
                Entry itemEntry = new Entry();
                boolean openSlotGameMenu =false;
                // Modules found in bannerMap reuse the map's Entry; every other banner is opened
                // in a web view below.
                if (item.module != null && bannerMap.containsKey(item.module)) {

                    Entry entry = bannerMap.get(item.module);
                    // For LIVECASINO the table id is parsed from gameId: "12" gives 12, "12,15"
                    // falls back to the first item and gives 12, and a null or non-numeric value
                    // ends in 0.
                    if(item.module.equals("LIVECASINO")){
                        final Bundle args = new Bundle();
                        String gameId = item.gameId;
                        try {
                            int intGemeId = Integer.parseInt(gameId);
                            args.putInt("PARAMS_TABLE_ID", intGemeId);
                            // Sets the arguments on the map's own Entry object, which keeps the
                            // latest table id until the next LIVECASINO click replaces it.
                            entry.withArgs(args);
                        } catch (Exception e1) {
                            // gameId may hold a comma-separated list; fall back to its first id
                            try {
                                int intGemeId = Integer.parseInt(gameId.split(",")[0]);
                                args.putInt("PARAMS_TABLE_ID", intGemeId);
                            } catch (Exception e2) {
                                args.putInt("PARAMS_TABLE_ID", 0);
                            }
                            entry.withArgs(args);
                        }
                    }
                    itemEntry = entry;
                } else {
                    // SLOTS banners of game type RSLOT open their URL in a web view and also
                    // trigger the slot game event afterwards.
                    if(item.module != null && item.module.equals("SLOTS") && item.gameType != null && item.gameType.equals("RSLOT")){
                        itemEntry.forWebView(WebViewFragment.class.getSimpleName(), Configuration.replaceURLParameter(item.url, user));
                        openSlotGameMenu = true;
                    }else if (item.url != null &&  item.url.startsWith("http")){
                        itemEntry.forWebView(WebViewFragment.class.getSimpleName(), Configuration.replaceURLParameter(item.url,user));
                    }else{
                        // URLs without an "http" prefix are put after MEMBERSITE_DOMAIN before the
                        // parameters are replaced.
                        itemEntry.forWebView(WebViewFragment.class.getSimpleName(), Configuration.replaceURLParameter(Configuration.MEMBERSITE_DOMAIN + item.url,user) );
                    }
                }
                // The web view entry is delivered first, then the slot game event, so that event
                // is posted after the route has been requested.
                entryClickListener.onClick(itemEntry);
                if(openSlotGameMenu){
                    Entry menuOpenEntry = new Entry().withTag(new EventOpenSlotGame(item.provider,item.gameId));
                    entryClickListener.onClick(menuOpenEntry);
                }
            }
        });
    }

    private String getString(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Header, links footer and footer add 3 rows to the entries: 8 entries give 11 rows.
     */
    @Override
    public int getItemCount() {
        if(entries==null){
            return 0;
        } else {
            if (entries.length == 0)
                return 3;
            else
                return entries.length + 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HeaderHolder.TYPE;
        } else if (position == entries.length + 2) {
            return FooterHolder.TYPE;
        } else if(position==entries.length + 1){
            return LinksFooterHolder.TYPE;
        }
        return ItemHolder.TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // Only a CarouselView header is customized; it is rebuilt on every bind, including
            // after setBanners.
            if(holder.itemView instanceof CarouselView) {
                customizeCarouselView(holder);
            }
        } else if (holder instanceof FooterHolder) {
            ((TextView) holder.itemView.findViewById(R.id.txt_footer_copyright))
                    .setText(String.format(getString(R.string.footer_copyright), Calendar.getInstance().get(Calendar.YEAR)));
        } else if(holder instanceof LinksFooterHolder){
            ((LinksFooterHolder) holder).bind(holder.itemView);
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Tiles start at position 1, so position 1 shows entries[0].
            itemHolder.update(entries[position - 1]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout; any type not matched here becomes a tile.
        if (viewType == HeaderHolder.TYPE) {
            CarouselView view = (CarouselView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_carouse, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == FooterHolder.TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_footer,
             parent, false);
            return new FooterHolder(view);
        } else if (viewType == LinksFooterHolder.TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_links_footer, parent, false);
            return new LinksFooterHolder(view);
        }
        return new ItemHolder(new MainEntryView(context));
    }

    /**
     * A null list becomes an empty one so the carousel page count is always defined; all rows are
     * redrawn, not only the carousel.
     */
    void setBanners(List<Banner> banners) {
        this.bannerList = banners == null ? new ArrayList<Banner>() : banners;
        notifyDataSetChanged();
    }

    /**
     * Implemented by HomeFragment, which posts tagged entries on the bus and routes the rest.
     */
    public interface EntryClickListener {
        void onClick(Entry entry);
    }

    /**
     * The type codes 0, 1, 3 and 2 must stay distinct, because getItemViewType and
     * onCreateViewHolder compare against them.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;

        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 1;

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    private class LinksFooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public static final int TYPE = 3;

        public LinksFooterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs on every bind: attaches this holder as the logo's click listener and sets the
         * panel's background colour.
         */
        public void bind(View itemView) {
            itemView.findViewById(R.id.iv_leicester_logo).setOnClickListener(this);
            itemView.findViewById(R.id.links_footer_parent).setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryDarkest));
        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.iv_leicester_logo){
                // The route is wrapped as an EventRoute tag, so HomeFragment posts it on the bus
                // instead of calling the Router itself.
                entryClickListener.onClick(new Entry()
                        .withTag(new EventRoute("/web", WebViewFragment.makeArgs(Configuration.LEICESTER_URL)))
                );
            }
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Entry entry;
        public static final int TYPE = 2;

        ItemHolder(View itemView) {
            super(itemView);
            // The listener is set once per view; update swaps the Entry it reports when the holder
            // is reused.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports whichever Entry was bound last; entry is null until update has run.
            entryClickListener.onClick(entry);
        }

        void update(Entry entry) {
            this.entry = entry;
            ((MainEntryView) itemView).update(entry);
        }
    }


}
