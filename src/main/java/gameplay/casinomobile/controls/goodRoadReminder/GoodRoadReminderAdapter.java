/*
 * Feeds a RecyclerView with short-lived reminder rows of three kinds: a good-road row showing a
 * table's latest results, a live-host row for a table a host has joined, and a single alert row
 * keyed by table 0. Rows come in through onNewGoodRoad, liveHostJoin and showGoodRoad, which
 * rebuilds the list after a delay, and each row added through showNewGRR is scheduled to drop
 * itself after four seconds on the adapter's Handler. Removing a row by timer or delete button
 * records it: a good-road table is hidden until a new good road arrives for it, a live host's
 * entry is dropped, and the alert row sets the shared counter to 4, past the value 3 that triggers
 * it. Play buttons post an event on the bus, then clear every row and every pending callback. The
 * row cap, hidden-table list and alert counter are static, so every adapter instance shares them.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.GoodRoadTrendsPanel;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventTableLiveHostSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.transformation.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Hashtable;

public class GoodRoadReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A row with table 0 is the too-many-alert row; getItemViewType and every remove path test for
     * this value.
     */
    public static final int TB_TOO_MANY_ALERT_ID = 0;
    /**
     * Milliseconds before each row added through showNewGRR removes itself.
     */
    private static final long MAX_TIME_SHOW_GOOD_ROAD_GAME = 4000;
    private static final int SHOW_TOO_MANY_ALERT_TIME = 3;
    private static final int TYPE_GOOD_ROAD = 0;
    private static final int TYPE_TOO_MANY_ALERT = 1;
    private static final int TYPE_LIVE_HOST = 2;
    /**
     * Tables whose good-road row was dismissed or expired; setGoodRoadGames skips them and
     * onNewGoodRoad takes a table back out. Being static, the list outlives any one adapter.
     */
    private static ArrayList<Integer> hidedGoodRoadTable = new ArrayList<>();
    /**
     * Counts good-road rows accepted in short mode, stopping at 3; reaching exactly 3 adds the
     * alert row. Example: three accepted good roads move it 0, 1, 2, 3, and the alert appears on
     * the third; removing the alert sets it to 4, so the == 3 test no longer matches here.
     */
    public static int numberGRRDisplayed = 0;
    /**
     * Row cap, set by each constructor to 100 or 3; since it is static, the value from the most
     * recently built adapter holds for all of them.
     */
    private static int MAX_SHOW_GOOD_ROAD_GAME = 3;
    /**
     * Tables with a live host; a row whose table is listed here renders as a live-host row, so an
     * entry must exist before its row is added and must go when the row goes.
     */
    private ArrayList<HostTable> liveHostTable = new ArrayList<>();
    private ArrayList<RoundResults<GameResult>> items;
    /**
     * TableInfo keyed by its id; ItemHolder looks it up by the row's table to get the dealer
     * photo.
     */
    private Hashtable<Integer, TableInfo> htTableInfos = new Hashtable<Integer, TableInfo>();
    private Context context;
    private Bus mBus;
    private User mPlayer;
    /**
     * Maps a table id to the status from goodRoadNameRes. ItemHolder uses that status as a string
     * resource id for the title; -1 means no title.
     */
    private Hashtable<Integer, Integer> goodStatus = new Hashtable<>();
    private boolean longHeight;
    /**
     * Passed to Configuration.getPlayerTableId; good-road reminders for the table it returns are
     * skipped.
     */
    private int tableId;
    /**
     * Built without a Looper argument, so it posts to the thread that created the adapter; it runs
     * every expiry timer and the delayed rebuild, and removeAllItem and reset cancel everything
     * queued on it.
     */
    private Handler handler = new Handler();

    /**
     * The items list is kept, not copied, so the adapter's adds and clears change the caller's
     * list too.
     */
    public GoodRoadReminderAdapter(ArrayList<RoundResults<GameResult>> items, TableInfo[] tbInfors, int tableId, Context context, Bus bus, User player, boolean longHeight) {
        this.items = items;
        createTableInfor(tbInfors);
        this.tableId = tableId;
        this.context = context;
        this.mBus = bus;
        this.mPlayer = player;
        this.longHeight = longHeight;
        if (longHeight) {
            MAX_SHOW_GOOD_ROAD_GAME = 100;
        } else {
            MAX_SHOW_GOOD_ROAD_GAME = 3;
        }
    }

    /**
     * A null array leaves the map empty; a repeated id keeps the later TableInfo.
     */
    private void createTableInfor(TableInfo[] tbInfors) {
        if (tbInfors != null) {
            for (TableInfo info : tbInfors) {
                htTableInfos.put(info.id, info);
            }
        }
    }

    /**
     * Returns the first host entry for the table, skipping null entries, or null when there is
     * none.
     */
    private HostTable getHostTable(int table) {
        if (liveHostTable == null) return null;
        for (HostTable host : liveHostTable) {
            if (host == null) continue;
            if (host.table == table) return host;
        }
        return null;
    }

    private boolean isLiveHostAlert(int table) {
        if (liveHostTable == null) return false;
        for (HostTable host : liveHostTable) {
            if (host == null) continue;
            if (host.table == table) return true;
        }
        return false;
    }

    /**
     * True when a row for this table is in the list; isShowing(0) asks whether the alert row is
     * present.
     */
    private boolean isShowing(int table) {
        if (items != null) {
            for (RoundResults<GameResult> item : items) {
                if (item == null) continue;
                if (item.table == table) return true;
            }
        }
        return false;
    }

    /**
     * Dismisses every row: each is recorded the way removeItem would record it, then the list is
     * emptied, the view notified, and every pending timer and delayed rebuild on handler is
     * cancelled.
     */
    private void removeAllItem() {
        if (items != null) {
            for (RoundResults<GameResult> item : items) {
                if (item == null) continue;
                if (item.table == TB_TOO_MANY_ALERT_ID) {
                    numberGRRDisplayed = 4;
                } else if (isLiveHostAlert(item.table)) {
                    removeHostTable(item.table);
                } else {
                    if (hidedGoodRoadTable.indexOf(item.table) == -1) {
                        hidedGoodRoadTable.add(item.table);
                    }
                }
            }
            items.clear();
            notifyDataSetChanged();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Drops only the first matching entry; breaking straight after remove stops the for-each from
     * going on over a list it has just changed.
     */
    private void removeHostTable(int table) {
        if (liveHostTable == null) return;
        for (HostTable host : liveHostTable) {
            if (host == null) continue;
            if (host.table == table) {
                liveHostTable.remove(host);
                break;
            }
        }
    }

    /**
     * Only a row still in the list counts, so a timer firing for a row already removed or cleared
     * does nothing. A removed row is recorded by kind: the alert row pushes numberGRRDisplayed to
     * 4, a live-host row loses its host entry, and a good-road row's table joins the hidden list.
     */
    private void removeItem(RoundResults<GameResult> item) {
        if (items != null && items.remove(item)) {
            notifyDataSetChanged();
            if (item != null) {
                if (item.table == TB_TOO_MANY_ALERT_ID) {
                    numberGRRDisplayed = 4;
                } else if (isLiveHostAlert(item.table)) {
                    removeHostTable(item.table);
                } else {
                    if (hidedGoodRoadTable.indexOf(item.table) == -1) {
                        hidedGoodRoadTable.add(item.table);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list from scratch. It skips the table from getPlayerTableId, inactive tables,
     * hidden tables and tables that goodRoadNameRes rejects with -1. Hashtable key order is
     * unspecified, so which tables fit under the cap is not defined.
     */
    private void setGoodRoadGames(Hashtable<Integer, RoundResults<GameResult>> good_results) {
        RoundResults<GameResult> roundResults;
        int countGame = 0;
        if (items == null) items = new ArrayList<>();
        else {
            // Host entries of the rows being dropped are removed first, so those tables neither
            // render as live-host rows again nor block a later liveHostJoin.
            for (RoundResults<GameResult> item : items) {
                if (item != null) removeHostTable(item.table);
            }
            items.clear();
        }
        for (Integer tableId_ : good_results.keySet()) {
            roundResults = good_results.get(tableId_);
            if (roundResults == null) continue;
            if (Configuration.getPlayerTableId(tableId) == roundResults.table) continue;
            if (!Configuration.isTableActive(roundResults.table, mPlayer))
                continue;
            if (hidedGoodRoadTable.indexOf(roundResults.table) != -1) continue;
            int status = GoodRoadReminderHistory.goodRoadNameRes(roundResults);
            if (status == -1) continue;
            // Only short mode counts; in long mode the counter keeps whatever value it already
            // had.
            if (!longHeight) {
                if (numberGRRDisplayed < 3) {
                    numberGRRDisplayed += 1;
                }
            }
            // At exactly 3 the alert row goes in ahead of this result and takes a slot. With cap 3
            // and the counter starting at 0, the first two results give counts 1 and 2; on the
            // third the alert fills the last slot and the loop stops before adding that result,
            // leaving two good-road rows and the alert.
            if (numberGRRDisplayed == 3 && !isShowing(0)) {
                final RoundResults<GameResult> showMoreGRRAlert = new RoundResults<>();
                showMoreGRRAlert.table = 0;
                showNewGRR(showMoreGRRAlert);
                countGame += 1;
                if (countGame >= MAX_SHOW_GOOD_ROAD_GAME) break;
            }

            // add show good road game
            goodStatus.put(roundResults.table, status);
            showNewGRR(roundResults);
            countGame += 1;

            if (countGame >= MAX_SHOW_GOOD_ROAD_GAME) break;
        }
    }

    /**
     * Adds without notifying, so callers notify afterwards. The posted runnable holds this exact
     * item, and removeItem finds it again through the list's equals-based remove.
     */
    private void showNewGRR(final RoundResults<GameResult> item) {
        if (items != null && item != null) {
            items.add(item);
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeItem(item);
                    }
                }, MAX_TIME_SHOW_GOOD_ROAD_GAME);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The kind is worked out from the row each time: table 0 is the alert, a table with a host
        // entry is live host, anything else is good road, and a null row falls back to the alert
        // layout.
        RoundResults<GameResult> item = items.get(position);
        if (item != null) {
            if (item.table == TB_TOO_MANY_ALERT_ID) {
                return TYPE_TOO_MANY_ALERT;
            } else if (isLiveHostAlert(item.table)) {
                return TYPE_LIVE_HOST;
            } else {
                return TYPE_GOOD_ROAD;
            }
        }
        return TYPE_TOO_MANY_ALERT;
    }

    /**
     * Ignored when the table already has a host entry or any row. The host entry is added before
     * the row, so getItemViewType classifies the new row as live host; the row carries only the
     * table id.
     */
    public void liveHostJoin(int table, String name) {
        if (!isLiveHostAlert(table) && !isShowing(table)) {
            HostTable hostTable = new HostTable();
            hostTable.table = table;
            hostTable.host = name;
            if (liveHostTable == null) {
                liveHostTable = new ArrayList<>();
            }
            liveHostTable.add(hostTable);

            if (items == null) {
                items = new ArrayList<>();
            }

            // At the cap the oldest row is evicted through removeItem, so an evicted good-road
            // table is hidden and an evicted alert row sets the counter to 4.
            if (items.size() == MAX_SHOW_GOOD_ROAD_GAME) {
                removeItem(items.get(0));
            }

            final RoundResults<GameResult> item = new RoundResults<>();
            item.table = table;
            showNewGRR(item);

            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position check skips binding when the list has shrunk; the holder's class picks
        // which update runs.
        if (items != null && position < items.size()) {
            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).update(items.get(position));
            } else if (holder instanceof ItemLiveHostHolder) {
                ((ItemLiveHostHolder) holder).update(items.get(position));
            } else if (holder instanceof ItemManyAlertHolder) {
                ((ItemManyAlertHolder) holder).update(items.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than good road and live host gets the alert layout, matching the
        // fallback in getItemViewType.
        if (viewType == TYPE_GOOD_ROAD) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_reminder_item, parent, false));
        } else if (viewType == TYPE_LIVE_HOST) {
            return new ItemLiveHostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_reminder_live_host_item, parent, false));
        } else {
            return new ItemManyAlertHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_reminder_many_alert_item, parent, false));
        }
    }

    void onNewGoodRoad(int table_id, int status, RoundResults<GameResult> result) {
        // The table is un-hidden first, even when result is null or the row is then rejected, so a
        // dismissed table becomes eligible again for setGoodRoadGames.
        int index = hidedGoodRoadTable.indexOf(table_id);
        if (index != -1) {
            hidedGoodRoadTable.remove(index);
        }
        if (result == null) return;
        // A row is added only for a table other than the player's, while under the cap, not
        // already shown, and active.
        if ((Configuration.getPlayerTableId(tableId) != table_id) && getItemCount() < MAX_SHOW_GOOD_ROAD_GAME && !isShowing(table_id) && Configuration.isTableActive(table_id, mPlayer)) {
            if (items == null) {
                items = new ArrayList<RoundResults<GameResult>>();
            }
            // status is stored as given, and -1 is not filtered here; ItemHolder shows no title
            // for -1.
            goodStatus.put(table_id, status);
            showNewGRR(result);
            if (!longHeight) {
                if (numberGRRDisplayed < 3) {
                    numberGRRDisplayed += 1;
                }
            }
            // Example with cap 3: two rows shown and the counter at 2. This result makes three
            // rows and moves the counter to 3, so the oldest row is evicted and hidden, and the
            // alert takes its slot, leaving three rows.
            if (numberGRRDisplayed == 3 && !isShowing(0)) {
                if (items.size() == MAX_SHOW_GOOD_ROAD_GAME) {
                    removeItem(items.get(0));
                }
                RoundResults<GameResult> showMoreGRRAlert = new RoundResults<>();
                showMoreGRRAlert.table = 0;
                showNewGRR(showMoreGRRAlert);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Records every current row as dismissed and cancels all timers and any pending rebuild, but
     * leaves the rows in the list and does not notify; with goodStatus cleared, a rebind of those
     * rows shows no title.
     */
    public void reset() {

        goodStatus.clear();
        if (items != null) {
            for (RoundResults<GameResult> item : items) {
                if (item == null) continue;
                if (item.table == TB_TOO_MANY_ALERT_ID) {
                    numberGRRDisplayed = 4;
                } else if (isLiveHostAlert(item.table)) {
                    removeHostTable(item.table);
                } else {
                    if (hidedGoodRoadTable.indexOf(item.table) == -1) {
                        hidedGoodRoadTable.add(item.table);
                    }
                }
            }
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The rebuild runs 3000 ms later on handler, so removeAllItem or reset within that time
     * cancels it. The map is held by reference and read only when the rebuild runs.
     */
    void showGoodRoad(final Hashtable<Integer, RoundResults<GameResult>> roundResults) {
        if (roundResults == null) return;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setGoodRoadGames(roundResults);
                    notifyDataSetChanged();
                }
            }, 3000);
        }
    }

    /**
     * Row for a table a host has joined; update reads only the table id and the host entry, never
     * any results.
     */
    public class ItemLiveHostHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.frame)
        ImageView frame;
        @BindView(R.id.photograph)
        ImageView photograph;
        @BindView(R.id.table_num)
        TextView table_num;
        @BindView(R.id.game_icon)
        ImageView game_icon;
        @BindView(R.id.icon_delete)
        ImageButton iconDelete;
        @BindView(R.id.btn_play)
        ImageView btnPlay;

        ItemLiveHostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void update(final RoundResults<GameResult> item) {
            // The frame is always purple; the label colour follows Configuration.tableStudio: 2
            // gives green, 3 light blue, anything else blue.
            Drawable drawable_frame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            drawable_frame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.purple), PorterDuff.Mode.SRC_IN));
            frame.setImageDrawable(drawable_frame);

            Drawable drawable_lablelDrawable = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            if (Configuration.tableStudio(item.table) == 2) {
                drawable_lablelDrawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_green_alpha_50), PorterDuff.Mode.SRC_IN));
            } else if (Configuration.tableStudio(item.table) == 3) {
                drawable_lablelDrawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_light_blue_alpha_50), PorterDuff.Mode.SRC_IN));
            } else {
                drawable_lablelDrawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_blue_alpha_50), PorterDuff.Mode.SRC_IN));
            }
            table_num.setBackground(drawable_lablelDrawable);

            HostTable liveHost = getHostTable(item.table);
            // The host photo loads only when the table's host entry has one, with a placeholder
            // shown while it loads.
            if (liveHost != null && liveHost.getLobbyHostPhoto() != null) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(liveHost.getLobbyHostPhoto());
                requestBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(context, 15, 4)));
                requestBuilder.apply(new RequestOptions().placeholder(R.drawable.photo_live_host));
                requestBuilder.into(photograph);
            }

            table_num.setText(String.format("%s", Configuration.gameDisplayID(item.table)));
            game_icon.setImageDrawable(context.getResources().getDrawable(Configuration.gameIcon(item.table)));

            iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(item);
                }
            });

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        // Flags live-host priority before posting the selection; every row is
                        // dismissed afterwards whether or not a bus is set.
                        LiveHostUtils.isLiveHostPriority = true;
                        mBus.post(new EventTableLiveHostSelected(item.table));
                    }
                    removeAllItem();
                }
            });
        }
    }

    /**
     * Alert row: delete dismisses only this row, which sets the counter to 4; play posts the
     * recommendation event and dismisses all rows.
     */
    public class ItemManyAlertHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_delete)
        ImageButton iconDelete;
        @BindView(R.id.btn_play)
        ImageView btnPlay;

        ItemManyAlertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void update(final RoundResults<GameResult> item) {
            iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(item);
                }
            });

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        mBus.post(new EventShowGoodRoadRecommendation());
                    }
                    removeAllItem();
                }
            });
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.layout_info)
        LinearLayout layoutInfo;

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
        @BindView(R.id.game_icon)
        ImageView game_icon;
        @BindView(R.id.txt_shoe)
        TextView txtShoe;
        @BindView(R.id.icon_delete)
        ImageButton iconDelete;
        @BindView(R.id.trends_panel)
        GoodRoadTrendsPanel trendPanel;
        @BindView(R.id.title)
        TextView txtTitle;
        @BindView(R.id.btn_play)
        ImageView btnPlay;
        @BindView(R.id.icon_info)
        ImageView btnInfo;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void update(final RoundResults<GameResult> item) {
            Drawable drawable_frame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            Drawable drawable_lablelDrawable = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            Drawable drawable_photoBackground = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners_blue);
            // Frame, label, photo background, container and delete icon all take their colours
            // from Configuration.tableStudio: 2 gives green, 3 light blue, anything else blue.
            if (Configuration.tableStudio(item.table) == 2) {
                drawable_frame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_green), PorterDuff.Mode.SRC_IN));
                drawable_lablelDrawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_green_alpha_50), PorterDuff.Mode.SRC_IN));
                drawable_photoBackground.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_green), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_2));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_green);
            } else if (Configuration.tableStudio(item.table) == 3) {
                drawable_frame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_light_blue), PorterDuff.Mode.SRC_IN));
                drawable_lablelDrawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_light_blue_alpha_50), PorterDuff.Mode.SRC_IN));
                drawable_photoBackground.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_light_blue), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_3));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_blue_light);
            } else {
                drawable_frame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_blue), PorterDuff.Mode.SRC_IN));
                drawable_lablelDrawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_blue_alpha_50), PorterDuff.Mode.SRC_IN));
                drawable_photoBackground.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_blue), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_1));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_blue);
            }
            frame.setImageDrawable(drawable_frame);

            table_num.setBackground(drawable_lablelDrawable);

            TableInfo currentTableInfo = htTableInfos.get(item.table);
            // Uses the dealer photo when the table's TableInfo has a non-empty one, else the
            // default photo resource with a different corner transform.
            if (currentTableInfo != null && !TextUtils.isEmpty(currentTableInfo.getDealerPhoto())) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(currentTableInfo.getDealerPhoto());
                requestBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(context, 8, 4)));
                requestBuilder.apply(new RequestOptions().placeholder(R.drawable.photo));
                requestBuilder.into(photograph);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(Integer.valueOf(R.drawable.photo));
                requestBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(context, 13, 13)));
                requestBuilder.into(photograph);
            }

            photograph.setBackground(drawable_photoBackground);

            // With no results the row keeps its colours and photo but gets no play action; this
            // return, like the one below, skips the shoe text, labels, title and the delete and
            // info listeners.
            if (item.value == null || item.value.size() <= 0) {
                btnPlay.setOnClickListener(null);
                return;
            }

            // The newest result is last in the list. Shoe and round print as shoe-round, so shoe
            // 12, round 34 gives 12-34; result types outside these four return early, as an empty
            // list does.
            GameResult game = item.value.get(item.value.size() - 1);
            if (game instanceof BaccaratResult) {
                txtShoe.setText(String.format("%d-%d", ((BaccaratResult) game).shoe, ((BaccaratResult) game).round));
            } else if (game instanceof Fabulous4Result) {
                txtShoe.setText(String.format("%d-%d", ((Fabulous4Result) game).shoe, ((Fabulous4Result) game).round));
            } else if (game instanceof SevenUpResult) {
                txtShoe.setText(String.format("%d-%d", ((SevenUpResult) game).shoe, ((SevenUpResult) game).round));
            } else if (game instanceof LuckyBaccaratResult) {
                txtShoe.setText(String.format("%d-%d", ((LuckyBaccaratResult) game).shoe, ((LuckyBaccaratResult) game).round));
            } else {
                btnPlay.setOnClickListener(null);
                return;
            }

            table_num.setText(String.format("%s", Configuration.gameDisplayID(item.table)));
            turbo_icon.setVisibility(Configuration.turboTable(item.table) ? View.VISIBLE : View.INVISIBLE);
            isqueeze_icon.setVisibility(Configuration.squeezeTable(item.table) ? View.VISIBLE : View.INVISIBLE);
            game_icon.setImageDrawable(context.getResources().getDrawable(Configuration.gameIcon(item.table)));
            trendPanel.show(item);

            // The status is used as a string resource id; a missing key or -1 leaves the title
            // empty.
            if (goodStatus.containsKey(item.table) && goodStatus.get(item.table) != -1) {
                txtTitle.setText(context.getResources().getString(goodStatus.get(item.table)));
            } else {
                txtTitle.setText(null);
            }

            iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(item);
                }
            });

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        // Clears live-host priority, the opposite of the live-host row's play
                        // button, then posts the game and dismisses every row.
                        LiveHostUtils.isLiveHostPriority = false;
                        mBus.post(new EventShowGoodRoadGame(item.table));
                    }
                    removeAllItem();
                }
            });

            btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only with a bus set does info post the recommendation and dismiss this row;
                    // without one the tap does nothing.
                    if (mBus != null) {
                        mBus.post(new EventShowGoodRoadRecommendation());
                        removeItem(item);
                    }
                }
            });
        }
    }
}
