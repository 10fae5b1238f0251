/*
 * Shows a two-column grid of lobby tables, filtered by one of seven tab buttons, and keeps each
 * card's history, countdown and live-host state current. list() must run first: it stores the
 * table data, builds the adapter and the tab listeners, then selects a tab. select() rebuilds
 * mList from that tab's entries, and the adapter reads mList, mCountdown, history and the host
 * data to draw each card. Tab 6 is the live-host tab, whose list comes from host tables and
 * schedules and uses a separate card type. Incoming messages update history or countdowns and
 * refresh only the matching cards.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.LobbyCountdown;
import gameplay.casinomobile.controls.trends.LobbyRowResultsPanel;
import gameplay.casinomobile.controls.trends.LobbyTrendCount;
import gameplay.casinomobile.controls.trends.LobbyTrendsPanel;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.EventTableLiveHostOfflineSelected;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.inject.Inject;

public class LobbyCoverflow extends RelativeLayout {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.grid)
    RecyclerView gridView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.btn6)
    ImageView tabIconLiveHost;

    /**
     * Index into TABLE_ICON_LIST and tabList. It stays -1 until a saved tab is found or a tab is
     * chosen, and until then getSelectedTab falls back to defaultTab.
     */
    private int selectedTab = -1;
    private int defaultTab = 0;
    /**
     * Latest countdown per table id, stored one below the received tick. It is emptied each time
     * show() rebuilds the list.
     */
    private HashMap<Integer, Integer> mCountdown;
    /**
     * Tables currently shown, in grid order, so an index here is an adapter position. Each added
     * table grows the array by one element.
     */
    private TableInfo[] mList;
    private LobbyHistory history;
    protected LobbyAdapter adapter;
    /**
     * Live-host data. Both stay null until hostTables() and setHostSchedules() are called, and
     * they are passed on to LiveHostUtils as they are.
     */
    SparseArray<HostTable> hostTables;
    SparseArray<HostSchedule> hostSchedules;

    @Inject
    Bus mBus;
    @Inject
    User mPlayer;

    /**
     * Maps tab index 0..6 to that tab's entry list from TABLE_TAB_LIST. show() expands each entry
     * into table ids through Configuration.getPlayerTableIds.
     */
    protected Hashtable<Integer, ArrayList<Integer>> tabList;
    /**
     * Full table list from the last list() call. show() picks tables from it by id, and
     * addTableLiveHost sets isLiveHostOnline on these same objects.
     */
    TableInfo[] tableInfos;

    public LobbyCoverflow(Context context) {
        super(context);
        inflate(context, R.layout.view_lobby_coverflow, this);

        // The layout must be inflated before binding so the @BindView ids exist. The cast means
        // this view can only be created from a BaseActivity, whose inject fills mBus and mPlayer,
        // which are needed a few lines below.
        ButterKnife.bind(this);
        ((BaseActivity) context).inject(this);

        tabList = new Hashtable<>();

        // Reads indexes 0 through 6 inclusive, so TABLE_ICON_LIST must hold at least seven
        // entries.
        for (int i = 0; i <= 6; i++) {
            tabList.put(i, Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i)));
        }

        mCountdown = new HashMap<>();
        history = new LobbyHistory();

        // Restores the player's last lobby tab by matching its saved icon value. For example, if
        // selectedLobbyTab equals TABLE_ICON_LIST.get(5), selectedTab becomes 5. The search starts
        // at 1, so index 0 is never restored here; selectedTab then stays -1 and falls back to
        // defaultTab 0.
        for (int i = 1; i < Configuration.TABLE_ICON_LIST.size(); ++i) {
            if (Configuration.TABLE_ICON_LIST.get(i).intValue() == mPlayer.selectedLobbyTab) {
                selectedTab = i;
                break;
            }
        }

        // For a restored tab of 5 or 6, the button strip is scrolled to its right end.
        if (selectedTab >= 5)
            scrollRight();
    }

    private void scrollRight() {
        final HorizontalScrollView scrollView = findViewById(R.id.btn_scrollview);

        if (scrollView != null) {
            // The scroll is posted with a 100 ms delay instead of running at once, so it happens
            // on a later pass of the UI thread. If the layout has no btn_scrollview, nothing is
            // scheduled.
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100);

        }
    }

    private ImageView findView(String suffix) {
        // Resolves the id by name at run time, so findView("btn3") looks up R.id.btn3. An unknown
        // name resolves to id 0, and callers null-check the result.
        return findViewById(getResources().getIdentifier(suffix, "id", getContext().getPackageName()));
    }

    private void setupTab() {
        for (int i = 0; i <= 6; ++i) {
            ImageView v = findView("btn" + i);

            if (v != null) {
                final int tabId = i;

                // Selection happens on finger-up. Returning true consumes every touch event, so
                // the button gets no normal click handling.
                v.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                            select(tabId);

                        return true;
                    }
                });
            }
        }
    }

    private int getSelectedTab() {
        // Falls back to defaultTab (0) while no tab has been chosen.
        return (selectedTab < 0 ? defaultTab : selectedTab);
    }

    private void select(int tab) {
        // Each tab button other than the selected one is dimmed to half alpha, and then show()
        // rebuilds the grid for the new tab.
        selectedTab = tab;

        for (int i = 0; i <= 6; ++i) {
            ImageView v = findView("btn" + i);

            if (v != null)
                v.setAlpha(i == selectedTab ? 1.0F : 0.5F);
        }

        show();
    }

    public void list(TableInfo[] _tableInfos) {
        // Order matters here. The adapter must exist before select() reaches show(), which
        // notifies it. Each call to list() replaces the adapter and attaches the tab listeners
        // again.
        tableInfos = _tableInfos;

        setupTableGrid();
        setupTab();

        select(getSelectedTab());
        // Runs after the table data is stored so the one-time blink check can see tableInfos. It
        // does nothing until host tables and schedules have also arrived.
        checkTableLiveHostOnline();
    }

    public void hostTables(SparseArray<HostTable> _hostTables) {
        hostTables = _hostTables;
        updateLiveHostItem();
        checkTableLiveHostOnline();
    }

    public void setHostSchedules(SparseArray<HostSchedule> hostSchedules) {
        this.hostSchedules = hostSchedules;
        updateLiveHostItem();
        checkTableLiveHostOnline();
    }

    /**
     * Host data only changes which tables appear on the live-host tab, so only that tab rebuilds
     * its list. Other tabs just redraw their cards to refresh the live-host badges. Before list()
     * has run, nothing happens.
     */
    private void updateLiveHostItem() {
        if (adapter != null && tableInfos != null) {
            if (isOnLiveHostTab()) {
                show();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private boolean isOnLiveHostTab() {
        return selectedTab == 6;
    }


    private void show() {
        // Countdowns belong to the previous list, so they are dropped. Cards show no countdown
        // until the next tick message arrives for their table.
        mCountdown.clear();
        // selectedTab must be in 0..6 here, because tabList only has those keys.
        ArrayList<Integer> tabsList = tabList.get(selectedTab);
        mList = new TableInfo[0];

        // Each entry adds tables through addTable or addTableLiveHost. Both append to mList in the
        // order the entries and table ids are visited.
        boolean isLiveHostTab = isOnLiveHostTab();
        for (final int tab : tabsList) {
            if (isLiveHostTab) {
                addTableLiveHost(tab);
            } else {
                addTable(tab);
            }
        }

        // Only the live-host list is re-sorted. Other tabs keep the order in which the entries and
        // table ids were visited.
        if (isLiveHostTab) {
            CommonUtils.sortTablesLiveHost(mList);
        }

        adapter.notifyDataSetChanged();
    }

    private void addTableLiveHost(final int tab) {
        // There are three cases per entry. If a different host is online, every table of the entry
        // that isLiveHostActive accepts is added. Otherwise, the first table with an online host
        // is added. Failing that, the single table returned by getEarlierHostSchedule is added,
        // marked as not online.
        if (LiveHostUtils.isDifferentHostOnline(tab, hostTables, hostSchedules)) {
            for (final int tableId : Configuration.getPlayerTableIds(tab)) {
                for (final TableInfo table : tableInfos) {
                    if (table.id == tableId) {

                        if (LiveHostUtils.isLiveHostActive(tableId, mPlayer, hostTables, hostSchedules)) {
                            table.isLiveHostOnline = true;
                            // mList grows by copying into an array one element longer, with the
                            // new table placed last. The append order is the grid order.
                            TableInfo[] newList = new TableInfo[mList.length + 1];

                            System.arraycopy(mList, 0, newList, 0, mList.length);
                            mList = newList;
                            mList[mList.length - 1] = table;
                            // break ends only the scan of tableInfos, so the loop goes on to the
                            // entry's next table id and can add more tables.
                            break;
                        }
                    }
                }
            }
        } else {
            if (LiveHostUtils.hasAtLeastOneTableOnline(tab, mPlayer, hostTables, hostSchedules)) {
                for (final int tableId : Configuration.getPlayerTableIds(tab))
                    for (final TableInfo table : tableInfos) {
                        if (table.id == tableId) {
                            if (LiveHostUtils.isLiveHostOnline(tableId, mPlayer, hostTables, hostSchedules)) {
                                table.isLiveHostOnline = true;

                                TableInfo[] newList = new TableInfo[mList.length + 1];

                                System.arraycopy(mList, 0, newList, 0, mList.length);
                                mList = newList;
                                mList[mList.length - 1] = table;
                                // return ends the whole entry after the first online table, so at
                                // most one table is added in this case.
                                return;
                            }
                        }
                    }
            } else {
                int tableId = LiveHostUtils.getEarlierHostSchedule(tab, mPlayer, hostTables, hostSchedules);
                // A result of -1 means no table was found, and nothing is added for this entry.
                if (tableId != -1) {
                    for (final TableInfo table : tableInfos) {
                        if (table.id == tableId) {
                            if (LiveHostUtils.isLiveHostActive(tableId, mPlayer, hostTables, hostSchedules)) {
                                // The flag is set on the shared TableInfo object, which also
                                // clears a true value left there by an earlier pass.
                                table.isLiveHostOnline = false;
                                TableInfo[] newList = new TableInfo[mList.length + 1];

                                System.arraycopy(mList, 0, newList, 0, mList.length);
                                mList = newList;
                                mList[mList.length - 1] = table;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void checkTableLiveHostOnline() {
        // The flag lives in LiveHostUtils and is set before the check runs. Once it is set, this
        // and every other LobbyCoverflow skip the check, even if no table was active, so the icon
        // blinks at most once for each time the flag is cleared.
        if (!LiveHostUtils.checkedLiveHostActiveLobby && tableInfos != null && hostTables != null && hostSchedules != null) {
            LiveHostUtils.checkedLiveHostActiveLobby = true;
            // tabList.get(6) is the live-host tab's entry list.
            if (LiveHostUtils.hasAtLeastOneTableActive(tabList.get(6), mPlayer, hostTables, hostSchedules)) {
                blinkLiveHostIcon();
            }
        }

    }

    private void addTable(final int tab) {
        // Adds at most one table per entry: the first id, in getPlayerTableIds order, that exists
        // in tableInfos and is active for this player. return leaves both loops at once.
        for (final int tableId : Configuration.getPlayerTableIds(tab))
            for (final TableInfo table : tableInfos)
                if (table.id == tableId) {
                    if (Configuration.isTableActive(tableId, mPlayer)) {
                        TableInfo[] newList = new TableInfo[mList.length + 1];

                        System.arraycopy(mList, 0, newList, 0, mList.length);
                        mList = newList;
                        mList[mList.length - 1] = table;
                        return;
                    }
                }
    }

    public void setupTableGrid() {
        // Two columns. Clearing the item animator below makes notifyItemChanged calls from
        // countdown ticks redraw cards without animation.
        int mNoOfColumns = 2;
        GridLayoutManager girdManager = new GridLayoutManager(getContext(), mNoOfColumns);

        gridView.setLayoutManager(girdManager);
        // this.new is needed because LobbyAdapter is an inner class that reads mList, mCountdown,
        // history and the host data of this view.
        adapter = this.new LobbyAdapter();

        gridView.setAdapter(adapter);
        gridView.setItemAnimator(null);
    }

    public void newshoesucceed(int tableId) {
        history.newshoe(tableId);
        refreshHistoryPanel(tableId);
    }

    private void refreshHistoryPanel(int tableId) {
        // Refreshes every position whose table id matches, and nothing if the table isn't shown.
        // This needs both list() and a built list, so it is safe to call before any data arrives.
        if (mList != null && adapter != null) {
            for (int i = 0; i < mList.length; ++i)
                if (mList[i].id == tableId)
                    adapter.notifyItemChanged(i);
        }
    }

    public void rollbacksucceed(Message message) {
        // findAndReplace gives a negative index when nothing matched, and then no card is
        // refreshed.
        int idx = history.findAndReplace(message);

        if (idx >= 0)
            refreshHistoryPanel(message.tableId());
    }

    public void history(Message message) {
        history.setTableHistory(message);
        refreshHistoryPanel(message.tableId());
    }

    public void commitsucceed(Message message) {
        history.addTableHistory(message);
        refreshHistoryPanel(message.tableId());
    }

    public LobbyHistory getHistory() {
        return history;
    }

    public void countdown(Message message) {
        // The tick is stored one lower than received: a tick of 10 is kept as 9, and a tick of 0
        // becomes -1, which setCountDown hides.
        int tick = message.content.get("tick").asInt() - 1;
        int tableId = message.tableId();

        mCountdown.put(tableId, tick);

        refreshHistoryPanel(message.tableId());
    }

    public void showProgressBar(boolean flag) {
        if (flag)
            progress_bar.setVisibility(VISIBLE);
        else
            progress_bar.setVisibility(View.INVISIBLE);
    }

    public void clear() {
        // Empties only the shown list and the countdowns. tableInfos, history and selectedTab stay
        // as they are, so the next select() rebuilds the same tab.
        mList = new TableInfo[0];

        if (adapter != null)
            adapter.notifyDataSetChanged();

        if (mCountdown != null)
            mCountdown.clear();
    }

    public void blinkLiveHostIcon() {
        // Scrolls the strip right before the animation runs on btn6, the live-host tab button.
        scrollRight();

        Animation CurrentAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.live_host_icon_blink);

        tabIconLiveHost.setAlpha(1.0f);
        tabIconLiveHost.setImageResource(R.drawable.mini_icon_live_host_on);
        tabIconLiveHost.startAnimation(CurrentAnimation);

        CurrentAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tabIconLiveHost.setImageResource(R.drawable.mini_icon_live_host);
                // Applies the same alpha rule select() uses, checked when the animation ends, so a
                // tab change during the blink is respected.
                tabIconLiveHost.setAlpha(isOnLiveHostTab() ? 1.0f : 0.5f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Draws mList. On the live-host tab every card uses ItemLiveHostHolder. Other cards use
     * ItemHolder with a trend or results layout, chosen by game name.
     */
    public class LobbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * TYPE_TREND and TYPE_RESULT both create an ItemHolder but inflate different layouts,
         * which is why its panels are optional.
         */
        private static final int TYPE_TREND = 0;
        private static final int TYPE_RESULT = 1;
        private static final int TYPE_LIVE_HOST = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View viewItem;
            if (viewType == TYPE_LIVE_HOST) {
                viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_lobby_live_host_table, viewGroup, false);
                return new ItemLiveHostHolder(viewItem);
            } else if (viewType == TYPE_TREND)
                viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_lobby_table, viewGroup, false);
            else
                viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_lobby_table_panel, viewGroup, false);

            return new ItemHolder(viewItem);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Positions past the end of mList are skipped, leaving the holder unchanged.
            if (mList != null && position < mList.length) {
                if (viewHolder instanceof ItemHolder) {
                    ((ItemHolder) viewHolder).update(position);
                } else if (viewHolder instanceof ItemLiveHostHolder) {
                    ((ItemLiveHostHolder) viewHolder).update(position);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.length;
        }

        private void setCountDown(LobbyCountdown countdown, int tableId) {
            // The view is redrawn only when the stored tick differs from the one it shows. For
            // example, a stored 9 against a shown 9 leaves the view untouched. A missing entry or
            // a stored value below 0 hides the countdown.
            if (mCountdown.containsKey(tableId)) {
                int value = mCountdown.get(tableId);

                if (value != countdown.getTick()) {
                    if (value >= 0) {
                        countdown.setVisibility(View.VISIBLE);
                        countdown.tick(value);
                    } else {
                        countdown.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                countdown.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The live-host tab sets the type for every position before any game name is looked
            // up.
            if (isOnLiveHostTab()) {
                return TYPE_LIVE_HOST;
            }

            String gn = Configuration.gameName(mList[position].id);

            // Eight game names get the trend layout, and every other game gets the results layout.
            if (gn.equals("baccarat") || gn.equals("sevenup") || gn.equals("dragontiger") || gn.equals("fabulous4") || gn.equals("super_threepicture") || gn.equals("super_hilo") || gn.equals("lucky_baccarat") || gn.equals("bull_fight"))
                return TYPE_TREND;

            return TYPE_RESULT;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.container)
            RelativeLayout container;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.photograph)
            ImageView photograph;
            @BindView(R.id.turbo)
            ImageView turbo_icon;
            @BindView(R.id.isqueeze)
            ImageView isqueeze_icon;
            @BindView(R.id.luckybaccarat)
            ImageView luckybaccarat_icon;
            @BindView(R.id.icon_new)
            ImageView icon_new;
            @BindView(R.id.countdown)
            public LobbyCountdown countdown;
            @BindView(R.id.trend_count)
            LobbyTrendCount trendCount;
            @BindView(R.id.game_icon)
            ImageView gameIcon;
            @BindView(R.id.icon_live_host_online)
            ImageView iconLiveHost;
            @Nullable
            @BindView(R.id.trends_panel)
            LobbyTrendsPanel trendsPanel;
            @Nullable
            @BindView(R.id.result_panel)
            LobbyRowResultsPanel resultsPanel;


            ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void update(int position) {
                final TableInfo table = mList[position];


                // The card background is looked up per studio of the table.
                int drawable = Configuration.getStudioAsset("drawable", "lobby_table_box", Configuration.tableStudio(table.id));

                container.setBackgroundDrawable(getResources().getDrawable(drawable));
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the current tab by its icon value so the lobby can reopen it,
                        // clears live-host priority, and then posts the selection on the bus.
                        Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(getSelectedTab());
                        LiveHostUtils.isLiveHostPriority = false;
                        mBus.post(new EventTableSelected(table.id));
                    }
                });

                // The title is the display id followed by a name. Baccarat picks a bonus, virtual
                // or virtual-squeeze string by table kind, lucky baccarat uses a virtual string
                // for virtual tables, and every other case uses table.gameName.
                if (Configuration.gameName(table.id).equals("baccarat")) {
                    if (Configuration.super98Table(table.id)) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.baccarat_bonus)));
                    } else if (Configuration.gameType(table.id).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.virtual_baccarat)));
                    } else if (Configuration.gameType(table.id).equals("virtual_squeeze")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.virtual_squeeze_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), table.gameName));
                    }
                } else if (Configuration.gameName(table.id).equals("lucky_baccarat")) {
                    if (Configuration.gameType(table.id).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.virtual_lucky_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), table.gameName));
                    }
                } else {
                    title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), table.gameName));
                }

                turbo_icon.setVisibility(Configuration.turboTable(table.id) ? View.VISIBLE : View.INVISIBLE);
                isqueeze_icon.setVisibility(Configuration.squeezeTable(table.id) ? View.VISIBLE : View.INVISIBLE);
                luckybaccarat_icon.setVisibility(Configuration.luckybaccaratTable(table.id) ? View.VISIBLE : View.INVISIBLE);
                icon_new.setVisibility(Configuration.isNewGameTable(table.id) ? View.VISIBLE : View.INVISIBLE);
                gameIcon.setImageDrawable(getResources().getDrawable(Configuration.gameIconLobby(table.id, mPlayer)));

                // The live-host badge is visible when hasAtLeastOneTableOnline returns true for
                // this table id.
                iconLiveHost.setVisibility(LiveHostUtils.hasAtLeastOneTableOnline(table.id, mPlayer, hostTables, hostSchedules) ? View.VISIBLE : View.INVISIBLE);

                // The maximum is one below the table's tick count, on the same scale as the
                // lowered ticks stored by countdown().
                countdown.setmMaximum(table.ticks - 1);
                setCountDown(countdown, table.id);

                String dealerPhoto = table.getDealerPhoto();

                // The placeholder shows while the dealer photo loads. Without a photo URL, the
                // placeholder itself is loaded.
                if (!TextUtils.isEmpty(dealerPhoto)) {
                    Glide.with(getContext())
                            .load(dealerPhoto)
                            .apply(new RequestOptions().placeholder(R.drawable.photo))
                            .into(photograph);
                } else {
                    Glide.with(getContext())
                            .load(Integer.valueOf(R.drawable.photo))
                            .into(photograph);
                }

                // Blue is the default; studios 2 and 3 replace it with green and light blue.
                photograph.setBackgroundColor(getResources().getColor(R.color.photo_background_blue));

                if (Configuration.tableStudio(table.id) == 2) {
                    photograph.setBackgroundColor(getResources().getColor(R.color.photo_background_green));
                } else if (Configuration.tableStudio(table.id) == 3) {
                    photograph.setBackgroundColor(getResources().getColor(R.color.photo_background_light_blue));
                }

                // Either panel is null on a layout that lacks it. The trend board gets the same
                // selection handler as the card, so tapping the board also opens the table.
                if (history != null && trendsPanel != null) {
                    trendsPanel.show(history.getTableHistory(table.id));

                    if (trendsPanel.trendBoard != null) {
                        trendsPanel.trendBoard.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(getSelectedTab());
                                LiveHostUtils.isLiveHostPriority = false;
                                mBus.post(new EventTableSelected(table.id));
                            }
                        });
                    }
                }

                if (history != null && resultsPanel != null)
                    resultsPanel.show(history.getTableHistory(table.id), mBus, getSelectedTab());

                // The trend count uses the full history, while the panels use the table history.
                if (history != null)
                    trendCount.show(history.getFullHistory(table.id));
            }

        }

        public class ItemLiveHostHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.container)
            RelativeLayout container;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.photograph)
            ImageView photograph;
            @BindView(R.id.cover)
            ConstraintLayout cover;
            @BindView(R.id.countdown)
            public LobbyCountdown countdown;
            @BindView(R.id.game_icon)
            ImageView gameIcon;
            @BindView(R.id.host_name)
            TextView hostName;
            @BindView(R.id.tv_schedule)
            TextView tvSchedule;

            ItemLiveHostHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void update(int position) {
                final TableInfo table = mList[position];
                // Online state is computed afresh here rather than read from
                // table.isLiveHostOnline. It drives the selected state, the click result and the
                // cover.
                final boolean isOnline = LiveHostUtils.isLiveHostOnline(table.id, mPlayer, hostTables, hostSchedules);

                container.setSelected(isOnline);
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a card with an online host opens the table, with live-host priority
                        // set. An offline card posts a separate event instead.
                        if (isOnline) {
                            Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(getSelectedTab());
                            LiveHostUtils.isLiveHostPriority = true;
                            mBus.post(new EventTableSelected(table.id));
                        } else {
                            mBus.post(new EventTableLiveHostOfflineSelected());
                        }
                    }
                });

                cover.setVisibility(isOnline ? GONE : VISIBLE);

                if (Configuration.gameName(table.id).equals("baccarat")) {
                    if (Configuration.super98Table(table.id)) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.baccarat_bonus)));
                    } else if (Configuration.gameType(table.id).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.virtual_baccarat)));
                    } else if (Configuration.gameType(table.id).equals("virtual_squeeze")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.virtual_squeeze_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), table.gameName));
                    }
                } else if (Configuration.gameName(table.id).equals("lucky_baccarat")) {
                    if (Configuration.gameType(table.id).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), getResources().getString(R.string.virtual_lucky_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), table.gameName));
                    }
                } else {
                    title.setText(String.format("%s %s", Configuration.gameDisplayID(table.id), table.gameName));
                }

                gameIcon.setImageDrawable(getResources().getDrawable(Configuration.gameIconLobby(table.id, mPlayer)));

                countdown.setmMaximum(table.ticks - 1);
                setCountDown(countdown, table.id);

                // The title tint follows the studio: 2 is green, 3 is light blue, and any other
                // studio is blue.
                if (Configuration.tableStudio(table.id) == 2) {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_green_alpha_50));
                } else if (Configuration.tableStudio(table.id) == 3) {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_light_blue_alpha_50));
                } else {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_blue_alpha_50));
                }

                HostSchedule schedule = LiveHostUtils.getHostSchedule(table.id, hostSchedules);
                // With no schedule for the table, the photo, host name and schedule text are not
                // updated by this call.
                if (schedule != null) {
                    String hostPhoto = schedule.getLobbyHostPhoto();
                    if (hostPhoto != null) {
                        Glide.with(getContext())
                                .load(hostPhoto)
                                .apply(new RequestOptions().placeholder(R.drawable.photo_live_host))
                                .into(photograph);
                    } else {
                        Glide.with(getContext())
                                .load(Integer.valueOf(R.drawable.photo_live_host))
                                .into(photograph);
                    }
                    hostName.setText(schedule.host);
                    if (isOnline) {
                        tvSchedule.setText(getContext().getResources().getString(R.string.live_host_on));
                    } else {
                        // Offline cards fill the schedule's start and end into the
                        // live_host_schedule format string.
                        tvSchedule.setText(getContext().getResources().getString(R.string.live_host_schedule, schedule.getStart(), schedule.getEnd()));
                    }
                }
            }
        }
    }
}
