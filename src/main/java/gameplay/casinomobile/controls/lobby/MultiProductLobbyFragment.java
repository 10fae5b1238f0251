/*
 * Builds the multi-product lobby: a vertical list of product entries, with live casino first, then
 * slots and lottery as the MiniStatus argument allows, followed by a footer row. makeArgs stores
 * the MiniStatus in the fragment arguments, and onCreateView reads it back, builds the Entry list
 * and hands it to LobbyExAdapter. Tapping an entry's image logs a click through analyticsAdapter
 * and routes with the entry's uri and args. Tapping the lottery entry also posts
 * EventOpenSlotGame. Each time the view is created, EventCloseSlotGame is posted.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventCloseSlotGame;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.events.EventOpenSlotGame;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MultiProductLobbyFragment extends BaseFragment {

    public static final String PARAM_MINI_STATUS = "PARAM_MINI_STATUS";
    /**
     * Produces the Bundle that onCreateView expects. Pass it as the fragment's arguments so the
     * chosen MiniStatus is read back under PARAM_MINI_STATUS.
     */
    public static Bundle makeArgs(MiniStatus miniStatus){
        Bundle b = new Bundle();
        b.putSerializable(PARAM_MINI_STATUS, miniStatus);
        return b;
    }
    /**
     * Chooses which products join live casino. CTXM_ONLY adds lottery, RSLOT_ONLY adds slots,
     * CTXM_AND_RSLOT adds slots and then lottery, and DEFAULT adds nothing.
     */
    public enum MiniStatus{

        DEFAULT(0),
        CTXM_ONLY(1),
        RSLOT_ONLY(2),
        CTXM_AND_RSLOT(3);

        private int value;
        private MiniStatus(int value){
            this.value = value;
        }

        public int getValue(){
            return this.value;
        }
    }

    /**
     * Keeps DEFAULT when there are no arguments, no PARAM_MINI_STATUS key, or a value that fails
     * the cast.
     */
    MiniStatus miniStatus = MiniStatus.DEFAULT;
    List<Entry> entries = new ArrayList<>();

    @Inject
    Bus bus;

    @Inject
    Client client;

    @Inject
    User player;

    @Inject
    Router router;

    @Inject
    AnalyticsAdapter analyticsAdapter;

    RecyclerView recyclerView;

    LobbyExAdapter adapter;

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    /**
     * Marks the lobby as a root screen that shows the nav bar.
     */
    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return MultiProductLobbyFragment.class.getSimpleName();
    }

    /**
     * This screen adds no drawer menu items and returns an empty fixed-size list.
     */
    @Override
    public List<IDrawerItem> getMenus() {
        return Arrays.asList(new IDrawerItem[0]);
    }

    /**
     * Relays the duplicated-login notice to bus subscribers as EventLoginDuplicated.
     */
    @Received
    public void loginduplicated() {
        bus.post(new EventLoginDuplicated());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_multiproduct_lobby, container, false);
        Bundle args = getArguments();
        if (args != null){
            if (args.containsKey(PARAM_MINI_STATUS)){
                try{
                    // A stored value of another type throws ClassCastException. It is caught and
                    // printed, leaving miniStatus as it was.
                    miniStatus = (MiniStatus)args.getSerializable(PARAM_MINI_STATUS);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        Entry ct = new Entry("liveCasino", getString(R.string.live_casino), R.drawable.product_live_casino)
                .withUri("/livecasino");
        Entry lottery = new Entry("lottery", getString(R.string.lottery), R.drawable.product_lottery)
                .forWebView("Lottery", Configuration.replaceURLParameter(Configuration.WEBVIEW_LOTTERY_URL, player));
        Entry r = null;
        // The slots entry exists only when its URL is configured. On a KOISK system with a kiosk
        // URL, the kiosk entry replaces it, so r ends up as the kiosk entry, the plain slots
        // entry, or null.
        if (Configuration.SLOT_BRAVADO_URL != null){
            r = new Entry("slots", getString(R.string.slot), R.drawable.product_slots)
                    .forWebView(getString(R.string.gpi), Configuration.replaceURLParameter(Configuration.SLOT_BRAVADO_URL, player));
        }
        if (Configuration.SYSTEM.equals("KOISK") && Configuration.SLOT_BRAVADO_KOISK_URL != null){
            r = new Entry("kioskSlots", getString(R.string.gpi), R.drawable.product_slots)
                    .forWebView(getString(R.string.gpi), Configuration.replaceURLParameter(Configuration.SLOT_BRAVADO_KOISK_URL, player));
        }
        // A fresh list on each view creation, so recreating the view does not stack duplicate
        // entries.
        entries = new ArrayList<>();
        entries.add(ct);
        // For example, with RSLOT_ONLY and no slot URL configured, r is null. The list then holds
        // only live casino, so the screen shows one entry and the footer.
        switch(miniStatus){
            case CTXM_ONLY:
                if (lottery != null){
                    entries.add(lottery);
                }
                break;
            case RSLOT_ONLY:
                if (r != null){
                    entries.add(r);
                }
                break;
            case CTXM_AND_RSLOT:
                if (r != null){
                    entries.add(r);
                }
                if (lottery != null){
                    entries.add(lottery);
                }
                break;
            case DEFAULT:
            default:
                break;
        }


        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new LobbyExAdapter(getContext(), entries, new LobbyExAdapter.EntryClickListener() {
            @Override
            public void onClick(Entry entry) {
                // The analytics event name joins the class name and the entry id, for example
                // MultiProductLobbyFragment-lottery.
                analyticsAdapter.postClickEventActivity(MultiProductLobbyFragment.class.getSimpleName() + "-" + entry.getId());
                router.route(entry.uri, entry.args);
                if(entry.getId().equals("lottery")){
                    bus.post(new EventOpenSlotGame());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Posted every time the view is created, so returning to the lobby tells subscribers to
        // close any slot game.
        bus.post(new EventCloseSlotGame());
        return v;
    }

    /**
     * Binds entries to ItemHolder rows and appends a FooterViewHolder. Positions 0 to size-1 are
     * items, and position size is the footer.
     */
    public static class LobbyExAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;
        List<Entry> entries;
        EntryClickListener entryClickListener;

        public LobbyExAdapter(Context context, List<Entry> entries, EntryClickListener entryClickListener) {
            this.context = context;
            this.entries = entries;
            this.entryClickListener = entryClickListener;
        }

        // one extra row for the footer
        @Override
        public int getItemCount() {
            return entries.size() + 1;
        }

        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        @Override
        public int getItemViewType(int position) {
            if (isPositionFooter (position)) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        /**
         * With 3 entries the count is 4, and only position 3 counts as the footer.
         */
        private boolean isPositionFooter (int position) {
            return position >= entries.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer holders get no data; only item rows are bound to an entry.
            if (holder instanceof ItemHolder) {
                ((ItemHolder)holder).update(entries.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lobby_ex, parent, false);
                return new ItemHolder(view);
            } else if (viewType == TYPE_FOOTER) {//footer
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_lobby_ex, parent, false);
                return new FooterViewHolder(view);
            } else {
                // Only the two types returned by getItemViewType can reach these branches.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }
        }


        /**
         * Only the image is clickable. The entry comes from the latest update call, so a recycled
         * holder reports whichever entry is bound to it now.
         */
        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            TextView title;
            ImageView image;
            Entry entry;

            public ItemHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                image = (ImageView) itemView.findViewById(R.id.image);
                image.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The listener is optional, so clicks are ignored when none was given.
                if (entryClickListener != null){
                    entryClickListener.onClick(entry);
                }
            }

            void update(Entry entry){
                this.entry = entry;
                title.setText(entry.getName());
                image.setImageResource(entry.getIcon());
            }
        }
        public interface EntryClickListener{
            void onClick(Entry entry);
        }
        /**
         * Holds the inflated footer layout. It has no fields and receives no binding.
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder{
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
