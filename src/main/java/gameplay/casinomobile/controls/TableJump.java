/*
 * A RelativeLayout mini-lobby that shows tabs of game tables in a grid and rebuilds the rows of
 * the grid each time a tab is checked. The constructor inflates the layout, binds the views,
 * injects the User through the hosting BaseActivity, and reads the player's tables and the map
 * from tabs to table ids. Callers call init with the current table to pick the default tab, then
 * list to show it. select rebuilds mList through addTable or addTableLiveHost and hands it to a
 * new TableAdapter. The live-host tab has its own row type, add rules and sort order, and
 * onLiveHostChange refreshes the grid when host status changes.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.transformation.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.inject.Inject;

public class TableJump extends RelativeLayout {

    /**
     * Maps the id of a tab's radio button to the entry ids that show walks for that tab; this is
     * the shared Configuration.TABLE_TAB_LIST itself, not a copy.
     */
    protected Hashtable<Integer, ArrayList<Integer>> tabList;
    @BindView(R.id.btnExit)
    ImageView btnExit;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tab_host)
    RadioGroup tabHost;
    @BindView(R.id.tableGrid)
    GridView tableGrid;
    @BindView(R.id.btn_livehost)
    RadioButton btnLiveHost;
    @Inject
    User mPlayer;
    /**
     * The player's full set of tables, read once in the constructor; the add methods look up each
     * id here and return early when it is null.
     */
    private TableInfo[] tableList;
    /**
     * Tables shown for the current tab; show resets it to an empty array, and each match in the
     * add methods grows it by one element by copying the old array.
     */
    private TableInfo[] mList;
    private TableAdapter adapter;
    /**
     * Id of the table the player is at, set by init; rows compare their table against it to draw a
     * white frame.
     */
    public int selectedTable;
    /**
     * Stays -1 until the first select; while it is -1, getSelectedTab reports defaultTab.
     */
    private int selectedTab = -1;
    /**
     * The tab that list opens; init may replace it with the pending lobby tab or with the tab that
     * holds the current table.
     */
    private int defaultTab = R.id.btn_popular;

    public TableJump(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate must come before ButterKnife.bind, and injection must come before
        // mPlayer.tableInfos is read, or mPlayer is still null; a context that is not a
        // BaseActivity throws ClassCastException.
        inflate(context, R.layout.view_table_jump, this);
        ButterKnife.bind(this);
        ((BaseActivity)context).inject(this);

        tableList = mPlayer.tableInfos;
        tabList = Configuration.TABLE_TAB_LIST;

        // Each change of the checked radio button goes through select, which rebuilds the grid.
        tabHost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                select(checkedId);
            }
        });

    }

    /**
     * Appends at most one table for the tab entry id: it walks the table ids that Configuration
     * maps the entry to, and the first one found in tableList and active is appended before the
     * method returns. Example: ids [5, 7] with 5 inactive and 7 active appends only table 7.
     */
    private void addTable(int id) {
        if (tableList == null)
            return;

        ArrayList<Integer> ids = Configuration.getPlayerTableIds(id);

        for (int tableid : ids) {
            for (TableInfo info : tableList) {
                if (info.id == tableid) {
                    if(Configuration.isTableActive(tableid, mPlayer)) {
                        // Grow-by-one copy: size is the old length, so the new table lands in the
                        // last slot.
                        TableInfo[] li = new TableInfo[mList.length + 1];
                        int size = mList.length;
                        System.arraycopy(mList, 0, li, 0, size);
                        mList = li;
                        mList[size] = info;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Three cases decide what is appended for entry id. If isDifferentHostOnline holds, every
     * mapped table whose host is active is added and flagged online, so one entry can add several
     * rows. Otherwise, if at least one table is online, only the first online table is added.
     * Otherwise, the table from getEarlierHostSchedule is added and flagged offline, if its host
     * is active. The flag is written on the shared TableInfo objects of mPlayer.tableInfos, so it
     * persists after the grid is rebuilt.
     */
    private void addTableLiveHost(int id) {
        if (tableList == null || mPlayer == null)
            return;

        if(LiveHostUtils.isDifferentHostOnline(id, mPlayer.hostTables, mPlayer.hostSchedule)) {
            ArrayList<Integer> ids = Configuration.getPlayerTableIds(id);

            for (int tableid : ids) {
                for (TableInfo info : tableList) {
                    if (info.id == tableid) {
                        if (LiveHostUtils.isLiveHostActive(tableid, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                            info.isLiveHostOnline = true;
                            TableInfo[] li = new TableInfo[mList.length + 1];
                            int size = mList.length;
                            System.arraycopy(mList, 0, li, 0, size);
                            mList = li;
                            mList[size] = info;
                            // break ends only the search for this table id; the outer loop moves
                            // on to the next id, unlike the return in the next branch.
                            break;
                        }
                    }
                }
            }
        }
        else if(LiveHostUtils.hasAtLeastOneTableOnline(id, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            ArrayList<Integer> ids = Configuration.getPlayerTableIds(id);
            for(int tableId : ids) {
                for(TableInfo info : tableList) {
                    if(info.id == tableId) {
                        if (LiveHostUtils.isLiveHostOnline(tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                            info.isLiveHostOnline = true;
                            TableInfo[] li = new TableInfo[mList.length + 1];
                            int size = mList.length;
                            System.arraycopy(mList, 0, li, 0, size);
                            mList = li;
                            mList[size] = info;
                            // return, so this branch adds only the first online table.
                            return;
                        }
                    }
                }
            }
        }
        // If ALL Live Host are offline
        else {
            int earliestTableId = LiveHostUtils.getEarlierHostSchedule(id, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
            // A result of -1 means no table was found, and nothing is added for this entry.
            if(earliestTableId != -1) {
                for(TableInfo info : tableList) {
                    if(info.id == earliestTableId) {
                        if (LiveHostUtils.isLiveHostActive(earliestTableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                            info.isLiveHostOnline = false;
                            TableInfo[] li = new TableInfo[mList.length + 1];
                            int size = mList.length;
                            System.arraycopy(mList, 0, li, 0, size);
                            mList = li;
                            mList[size] = info;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adjusts the shared Configuration.lobby_pending_tab_select for table id. When
     * isShowTableLiveHost holds, it points the value at the live-host tab. Otherwise, if the value
     * still points there, it moves it to the tab for the table's game name. For example,
     * "fabulous4" moves it to the hybrid baccarat tab, and a game name that is not listed leaves
     * it on the live-host tab.
     */
    private void checkLiveHostTab(int id) {
        if(LiveHostUtils.isShowTableLiveHost(id, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            Configuration.lobby_pending_tab_select = R.id.btn_livehost;
        }
        else if (Configuration.lobby_pending_tab_select == R.id.btn_livehost) {
            switch (Configuration.gameName(id)) {
                case "baccarat":
                    Configuration.lobby_pending_tab_select = R.id.btn_baccarat;
                    break;
                case "fabulous4":
                case "lucky_baccarat":
                    Configuration.lobby_pending_tab_select = R.id.btn_hybridbaccarat;
                    break;
                case "dragontiger":
                    Configuration.lobby_pending_tab_select = R.id.btn_other;
                    break;
            }
        }
    }

    /**
     * Runs its body only once while the static LiveHostUtils.checkedLiveHostActiveMiniLobby stays
     * false; the first call sets the flag, and the icon blinks only if a table on the live-host
     * tab is active.
     */
    private void checkTableLiveHostOnline() {
        if(!LiveHostUtils.checkedLiveHostActiveMiniLobby) {
            LiveHostUtils.checkedLiveHostActiveMiniLobby = true;
            ArrayList<Integer> ids = tabList.get(R.id.btn_livehost);
            if(LiveHostUtils.hasAtLeastOneTableActive(ids, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                blinkLiveHostIcon();
            }
        }
    }

    /**
     * Records the tab, checks its radio button and rebuilds the grid through show.
     */
    private void select(int id) {
        selectedTab = id;
        tabHost.check(id);
        show();
    }

    /**
     * Rebuilds mList from scratch for selectedTab and installs a fresh adapter. tabList must
     * contain selectedTab, or the loop gets null and throws NullPointerException. The local
     * tableList holds tab entry ids and shadows the field of player tables that the add methods
     * read.
     */
    private void show() {
        ArrayList<Integer> tableList = tabList.get(selectedTab);
        mList = new TableInfo[0];

        // The live-host tab uses its own add rules and is sorted afterwards; other tabs keep the
        // order of the tab's id list.
        boolean isLiveHostOrder = selectedTab == R.id.btn_livehost;

        for(int id : tableList) {
            if(isLiveHostOrder)
                addTableLiveHost(id);
            else
                addTable(id);
        }

        if(isLiveHostOrder)
            CommonUtils.sortTablesLiveHost(mList);

        // A new adapter is needed because TableAdapter keeps the array it was given, and mList is
        // replaced rather than changed in place.
        adapter = new TableAdapter(mList);
        tableGrid.setAdapter(adapter);
    }

    /**
     * Swaps in the lit icon and plays the blink animation; the listener puts back the plain icon
     * when the animation ends.
     */
    public void blinkLiveHostIcon() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.live_host_icon_blink);
        btnLiveHost.setBackgroundResource(R.drawable.mini_icon_live_host_on);
        btnLiveHost.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation anim) {
                btnLiveHost.setBackgroundResource(R.drawable.mini_icon_live_host);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Reports defaultTab until a tab has been selected.
     */
    public Integer getSelectedTab() {
        if (selectedTab == -1)
            return defaultTab;

        return selectedTab;
    }

    /**
     * Picks defaultTab for the table the player is at, and must be called before list. A pending
     * tab that tabList contains wins and is stored on the player. Otherwise the first tab whose
     * list holds a table that isSameTable matches with tab is used, in Hashtable iteration order,
     * which is unspecified. If no tab matches, defaultTab and mPlayer.selectedLobbyTab keep their
     * values.
     */
    public void init(int tab) {
        selectedTable = tab;

        // Must run first, because it may rewrite lobby_pending_tab_select, which the next check
        // reads.
        checkLiveHostTab(tab);

        if(tabList.containsKey(Configuration.lobby_pending_tab_select) ) {
            defaultTab = Configuration.lobby_pending_tab_select;
            mPlayer.selectedLobbyTab = defaultTab;
            return;
        }

        int tabID = -1;
        for (Integer key : tabList.keySet()) {
            ArrayList<Integer> listTable = tabList.get(key);
            // isLoop carries the inner break out to the outer loop, so the first matching tab is
            // kept.
            boolean isLoop = false;
            for (Integer tableID : listTable) {
                if (Configuration.isSameTable(tableID, selectedTable)) {
                    tabID = key;
                    isLoop = true;
                    break;
                }
            }
            if (isLoop)
                break;
        }

        if (tabID != -1) {
            defaultTab = tabID;
            mPlayer.selectedLobbyTab = defaultTab;
        }
    }

    /**
     * Shows defaultTab, then may blink the live-host icon, at most once.
     */
    public void list() {
        select(defaultTab);
        checkTableLiveHostOnline();
    }

    /**
     * On the live-host tab, host status decides which rows exist, so the list is rebuilt.
     * Elsewhere only row content depends on it, and because getView builds fresh rows, notifying
     * the adapter redraws them with the current status.
     */
    public void onLiveHostChange() {
        if(selectedTab == R.id.btn_livehost) {
            select(selectedTab);
        }
        else {
            if(adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter over a fixed array; each item's id is its table id.
     */
    class TableAdapter extends BaseAdapter {
        private TableInfo[] tables;

        public TableAdapter(TableInfo[] tables) {
            this.tables = tables;
        }

        @Override
        public int getCount() {
            return tables.length;
        }

        @Override
        public Object getItem(int position) {
            return tables[position];
        }

        @Override
        public long getItemId(int position) {
            return tables[position].id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused: each call builds a new row, and the row type follows
            // the tab that is selected when getView runs.
            if(selectedTab == R.id.btn_livehost) {
                TableRowLiveHost ret = new TableRowLiveHost(getContext(), tables[position]);
                return ret;
            }
            else {
                TableRow ret = new TableRow(getContext(), tables[position]);
                return ret;
            }
        }
    }

    /**
     * Grid cell for ordinary tabs, coloured by studio: studio 2 is green, studio 3 is light blue,
     * and any other studio is blue.
     */
    class TableRow extends RelativeLayout {

        @BindView(R.id.frame)
        ImageView frame;
        @BindView(R.id.photograph)
        ImageView photograph;
        @BindView(R.id.table_num)
        TextView table_num;
        @BindView(R.id.turbo)
        ImageView turbo_icon;
        @BindView(R.id.isqueeze)
        ImageView isqueeze_icon;
        @BindView(R.id.livehost)
        ImageView livehost_icon;
        @BindView(R.id.game_icon)
        ImageView game_icon;

        public TableRow(Context context, TableInfo tbl) {
            super(context);

            inflate(context, R.layout.view_table_jump_table, this);
            ButterKnife.bind(this);

            // Tints the strip behind the table number by studio, with the same three-way split as
            // the frame below.
            Drawable drawTop = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            if (Configuration.tableStudio(tbl.id) == 2) {
                drawTop.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_green_alpha_50), PorterDuff.Mode.SRC_IN));
            }
            else if (Configuration.tableStudio(tbl.id) == 3) {
                drawTop.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_light_blue_alpha_50), PorterDuff.Mode.SRC_IN));
            }
            else {
                drawTop.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_blue_alpha_50), PorterDuff.Mode.SRC_IN));
            }
            table_num.setBackground(drawTop);
            table_num.setText(String.format("%s", Configuration.gameDisplayID(tbl.id)));
            turbo_icon.setVisibility(Configuration.turboTable(tbl.id) ? View.VISIBLE : View.INVISIBLE);
            isqueeze_icon.setVisibility(Configuration.squeezeTable(tbl.id) ? View.VISIBLE : View.INVISIBLE);
            game_icon.setImageDrawable(getResources().getDrawable(Configuration.gameIconLobby(tbl.id, mPlayer)));

            Drawable drawFrame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            // If current table is selected table the frame color will be white
            if (Configuration.isSameTable(tbl.id, selectedTable)) {
                drawFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            }
            // Studio 2 tables get a green frame
            else if(Configuration.tableStudio(tbl.id) == 2) {
                drawFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_green), PorterDuff.Mode.SRC_IN));
            }
            // Studio 3 tables get a light blue frame
            else if(Configuration.tableStudio(tbl.id) == 3) {
                drawFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_light_blue), PorterDuff.Mode.SRC_IN));
            }
            else {
                drawFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_blue), PorterDuff.Mode.SRC_IN));
            }
            frame.setImageDrawable(drawFrame);

            Drawable drawPhoto = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners_blue);
            // Blue is applied first as the default; studios 2 and 3 replace it, because
            // setColorFilter keeps only the last filter set.
            drawPhoto.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_blue), PorterDuff.Mode.SRC_IN));
            if (Configuration.tableStudio(tbl.id) == 2) {
                drawPhoto.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_green), PorterDuff.Mode.SRC_IN));
            }
            else if(Configuration.tableStudio(tbl.id) == 3) {
                drawPhoto.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_light_blue), PorterDuff.Mode.SRC_IN));
            }
            photograph.setBackground(drawPhoto);

            // The live-host icon shows only when hasAtLeastOneTableOnline holds for this table id.
            livehost_icon.setVisibility(LiveHostUtils.hasAtLeastOneTableOnline(tbl.id, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule) ? View.VISIBLE : View.INVISIBLE);

            // TextUtils.isEmpty also covers null, so a missing or empty dealer photo falls back to
            // the bundled image, which uses different corner values.
            if (!TextUtils.isEmpty(tbl.getDealerPhoto())) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(tbl.getDealerPhoto());
                requestBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 8, 4)));
                requestBuilder.apply(new RequestOptions().placeholder(R.drawable.photo));
                requestBuilder.into(photograph);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(Integer.valueOf(R.drawable.photo));
                requestBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 13, 13)));
                requestBuilder.into(photograph);
            }
        }
    }

    /**
     * Grid cell for the live-host tab: the frame is white for the current table, purple when the
     * host is online and grey otherwise, and offline rows show the cover and the schedule text.
     */
    class TableRowLiveHost extends RelativeLayout {

        @BindView(R.id.frame)
        ImageView frame;
        @BindView(R.id.ll_info)
        RelativeLayout layoutInfo;
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.photograph)
        ImageView photograph;
        @BindView(R.id.table_num)
        TextView table_num;
        @BindView(R.id.tv_schedule)
        TextView tvSchedule;
        @BindView(R.id.turbo)
        ImageView turbo_icon;
        @BindView(R.id.isqueeze)
        ImageView isqueeze_icon;
        @BindView(R.id.game_icon)
        ImageView game_icon;

        public TableRowLiveHost(Context context, TableInfo tbl) {
            super(context);

            inflate(context, R.layout.view_table_jump_table_live_host, this);
            ButterKnife.bind(this);

            Drawable drawTop = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            if (Configuration.tableStudio(tbl.id) == 2) {
                drawTop.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_green_alpha_50), PorterDuff.Mode.SRC_IN));
            }
            else if (Configuration.tableStudio(tbl.id) == 3) {
                drawTop.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_light_blue_alpha_50), PorterDuff.Mode.SRC_IN));
            }
            else {
                drawTop.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_blue_alpha_50), PorterDuff.Mode.SRC_IN));
            }
            layoutInfo.setBackground(drawTop);
            table_num.setText(String.format("%s", Configuration.gameDisplayID(tbl.id)));

            turbo_icon.setVisibility(Configuration.turboTable(tbl.id) ? View.VISIBLE : View.INVISIBLE);
            isqueeze_icon.setVisibility(Configuration.squeezeTable(tbl.id) ? View.VISIBLE : View.INVISIBLE);
            game_icon.setImageDrawable(getResources().getDrawable(Configuration.gameIconLobby(tbl.id, mPlayer)));

            // Computed once and reused for the cover, the schedule text and the frame colour.
            boolean isLiveHostOnline = LiveHostUtils.isLiveHostOnline(tbl.id, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
            if(isLiveHostOnline) {
                cover.setVisibility(GONE);
                tvSchedule.setVisibility(GONE);
            }
            else {
                cover.setVisibility(VISIBLE);
                tvSchedule.setVisibility(VISIBLE);
            }

            Drawable drawFrame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            // If current table is selected table the frame color will be white
            if (Configuration.isSameTable(tbl.id, selectedTable)) {
                drawFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            }
            else if(isLiveHostOnline) {
                drawFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.purple), PorterDuff.Mode.SRC_IN));
            }
            else {
                drawFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN));
            }
            frame.setImageDrawable(drawFrame);

            // With no schedule, no photo is loaded and tvSchedule keeps its layout text, even when
            // it is visible.
            HostSchedule schedule = LiveHostUtils.getHostSchedule(tbl.id, mPlayer.hostSchedule);
            if(schedule != null) {
                tvSchedule.setText(getContext().getResources().getString(R.string.live_host_schedule_mini_lobby, schedule.getStart(), schedule.getEnd()));
                // A null host photo falls back to the bundled live-host image, which uses
                // different corner values.
                if(schedule.getLobbyHostPhoto() != null) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(schedule.getLobbyHostPhoto());
                    requestBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 10, 4)));
                    requestBuilder.apply(new RequestOptions().placeholder(R.drawable.photo_live_host));
                    requestBuilder.into(photograph);
                }
                else {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(Integer.valueOf(R.drawable.photo_live_host));
                    requestBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 15, 13)));
                    requestBuilder.into(photograph);
                }
            }
        }
    }
}
