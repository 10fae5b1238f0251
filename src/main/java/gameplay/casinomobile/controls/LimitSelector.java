/*
 * Shows a dialog with two views for one table. The first is a spinner of betting limits for that
 * table and for the other active tables in its group. The second is a list of per-bet-type limits
 * for the table's game. newInstance stores the GameInfo that onCreateView and every adapter read.
 * onCreateView binds the views, injects the bus and player, builds LimitPickerAdapter, preselects
 * the player's chosen limit and then fills the bet-type list through listLimits. The shared
 * selection field holds the chosen spinner position. The spinner listener updates it, and
 * LimitPickerAdapter.getView reads it to paint that row gold.
 */
package gameplay.casinomobile.controls;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Allow players to choose limits in the table.
 */
public class LimitSelector extends DialogFragment {
    @BindView(R.id.bet_type_limits)
    public ListView betTypeLimits;
    @BindView(R.id.limit_picker)
    public Spinner limitPicker;

    /**
     * Set only by newInstance and read by onCreateView and by all the adapters, so the fragment
     * must be created through newInstance before its view is built.
     */
    private GameInfo gameInfo;

    @Inject Bus mBus;
    @Inject User mPlayer;

    /**
     * Spinner position of the chosen limit row. onCreateView overwrites this default with
     * getSelection, which yields -1 when no row carries the player's limit id.
     */
    int selection = 1;

    public static LimitSelector newInstance(GameInfo gameInfo) {
        LimitSelector frag = new LimitSelector();
        frag.gameInfo = gameInfo;
        return frag;
    }

    /**
     * Picks the bet-type adapter by game name. Dice and fan-tan style games show a min-per-bet row
     * and then a max for each type. Roulette games also show a total max per hand. All other games
     * list each named entry as min - max. A null gameInfo leaves the list without an adapter.
     */
    public void listLimits(GameInfo gameInfo) {
        if (gameInfo == null)
            return;

        String gameName = Configuration.gameName(gameInfo.tableId);

        if (gameName.equals("sicbo") || gameName.equals("colordice") || gameName.equals("fantan") || gameName.equals("super_fantan") || gameName.equals("fish_prawn_crab") || gameName.equals("xoc_dia")) {
            betTypeLimits.setAdapter(new SicboBetTypeLimitsAdapter(gameInfo.betTypeLimits));
        } else if (gameName.equals("roulette") || gameName.equals("super_roulette")) {
            betTypeLimits.setAdapter(new RouletteBetTypeLimitsAdapter(gameInfo.betTypeLimits));
        } else {
            betTypeLimits.setAdapter(new BetTypeLimitsAdapter(gameInfo.betTypeLimits));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dlg = getDialog();
        dlg.setTitle(getString(R.string.title_dialog_limit));
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_limit_selector, container, false);
        ButterKnife.bind(this, view);

        // Inject
        ((BaseActivity) getActivity()).inject(this);

        // mPlayer is usable from here on only because the activity injection has already run.
        final int tableID = gameInfo.tableId;
        final TableLimit currentTableLimit = mPlayer.findTableLimit(tableID);
        Limit selectedLimit = mPlayer.findSelectedLimit(tableID);
        ArrayList<TableLimit> otherTableLimit = new ArrayList<>();
        // The loop walks the group's table ids from last to first. For ids [11, 12, 13] with
        // current table 12, it checks 13 and then 11. It keeps only active tables with a known
        // TableLimit, so otherTableLimit holds them in reverse group order.
        ArrayList<Integer> playerTableIdList = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableID));
        int index = playerTableIdList.size();
        for (int i = index - 1; i >= 0; i--) {
            if (tableID != playerTableIdList.get(i) && Configuration.isTableActive(playerTableIdList.get(i), mPlayer)) {
                TableLimit otherLimit = mPlayer.findTableLimit(playerTableIdList.get(i));
                if (otherLimit != null) {
                    otherTableLimit.add(otherLimit);
                }
            }
        }

        // The adapter puts the current table's rows after any promoted priority table, so
        // selection is searched rather than assumed.
        final LimitPickerAdapter limitPickerAdapter = new LimitPickerAdapter(currentTableLimit, otherTableLimit);
        limitPicker.setAdapter(limitPickerAdapter);
        selection = limitPickerAdapter.getSelection(selectedLimit);
        limitPicker.setSelection(selection);
        limitPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also fires onItemSelected for the position set programmatically.
                // Returning when the position equals selection stops the preselected row from
                // posting a limit change as soon as the dialog opens.
                if (position == selection)
                    return;

                Object selectedItem = parent.getItemAtPosition(position);
                if (selectedItem == null || !(selectedItem instanceof LobbyTableLimit))
                    return;

                LobbyTableLimit lobbyTableLimit = (LobbyTableLimit) selectedItem;
                // Header rows are built with code -1 and table -1, so this test rejects them even
                // though isEnabled already disables them.
                if (lobbyTableLimit.code <= 0 || lobbyTableLimit.table <= 0)
                    return;

                // A limit of this same table is changed in place through EventChangeLimit, and the
                // dialog stays open. Only the tapped row's text is recoloured gold here.
                if (tableID == lobbyTableLimit.table) {
                    selection = position;
                    Limit limit = new Limit();
                    limit.id = lobbyTableLimit.code;
                    mBus.post(new EventChangeLimit(lobbyTableLimit.table, limit));

                    TextView tvLimits = (TextView) view.findViewById(R.id.limits);
                    if (tvLimits != null)
                        tvLimits.setTextColor(LimitSelector.this.getResources().getColor(R.color.colorGold));
                } else {
                    // A limit of another table clears the live host priority flag, posts
                    // EventLimitSelected with that table and limit code, and closes the dialog.
                    LiveHostUtils.isLiveHostPriority = false;
                    mBus.post(new EventLimitSelected(lobbyTableLimit.code, lobbyTableLimit.table, true));

                    getDialog().dismiss();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Display list limits in the table
        listLimits(gameInfo);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is sized from the display each time the dialog starts. In landscape it takes
        // 80% by 80%. In portrait it takes 95% width by 50% height, so a 1080x1920 display gives
        // 1026x960.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.8), (int) (size.y * 0.8));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.5));
        }
    }

    /**
     * Reuses the roulette adapter's getView and setType but fills its own list through the empty
     * parent constructor. Per-type rows carry min -1, so getView prints only their max.
     */
    private class SicboBetTypeLimitsAdapter extends RouletteBetTypeLimitsAdapter {
        public SicboBetTypeLimitsAdapter(BetTypeLimit[] betTypeLimits) {
            this.typeLimits = new ArrayList<>();
            if (betTypeLimits == null || betTypeLimits.length <= 0)
                return;

            // The min-per-bet row takes the first entry's min. The following max-per-bet row has
            // max -1, so it shows a label with a blank value and acts as a heading.
            typeLimits.add(setType(getString(R.string.min_per_bet), -1, betTypeLimits[0].min));
            typeLimits.add(setType(getString(R.string.max_per_bet), -1, -1));

            // Types for which codeToName returns -1 have no display name and are left out.
            for (BetTypeLimit typeLimit : betTypeLimits) {
                int name = gameInfo.codeToName(typeLimit.code);
                if (name != -1) {
                    typeLimits.add(setType(getString(name), -1, typeLimit.max));
                }
            }
        }
    }

    private class RouletteBetTypeLimitsAdapter extends BaseAdapter {
        protected ArrayList<BetTypeLimit> typeLimits;

        /**
         * Leaves typeLimits null; a subclass using this constructor must assign the list before
         * the adapter is queried.
         */
        public RouletteBetTypeLimitsAdapter() {

        }

        public RouletteBetTypeLimitsAdapter(BetTypeLimit[] betTypeLimits) {
            this.typeLimits = new ArrayList<>();
            if (betTypeLimits == null || betTypeLimits.length <= 0)
                return;

            typeLimits.add(setType(getString(R.string.min_per_bet), -1, betTypeLimits[0].min));
            // The total max per hand is derived as 1000 times the first entry's min, so a min of
            // 10 shows 10000.
            typeLimits.add(setType(getString(R.string.total_max_per_hand), -1, 1000*betTypeLimits[0].min));
            typeLimits.add(setType(getString(R.string.max_per_bet), -1, -1));

            for (BetTypeLimit typeLimit : betTypeLimits) {
                int name = gameInfo.codeToName(typeLimit.code);
                if (name != -1) {
                    typeLimits.add(setType(getString(name), typeLimit.min, typeLimit.max));
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.view_bettype_limit, null);
            }

            BetTypeLimit limit = typeLimits.get(position);

            ((TextView) convertView.findViewById(R.id.bet_type_name)).setText(limit.name);

            // Display rule for setType rows. A max of -1 leaves the value blank. A real min shows
            // "min - max". A min of -1 shows only the max.
            if (limit.max == -1) {
                ((TextView) convertView.findViewById(R.id.bet_type_limit)).setText("");
            } else if (limit.min != -1) {
                ((TextView) convertView.findViewById(R.id.bet_type_limit))
                        .setText(String.format("%s - %s", Configuration.formatDecimal(limit.min, true), Configuration.formatDecimal(limit.max, true)));
            } else {
                ((TextView) convertView.findViewById(R.id.bet_type_limit))
                        .setText(String.format("%s", Configuration.formatDecimal(limit.max, true)));
            }

            return convertView;
        }

        /**
         * Builds a display-only row tagged with the current table; its code keeps the field
         * default.
         */
        protected BetTypeLimit setType(String name, double min, double max) {
            BetTypeLimit type = new BetTypeLimit();
            type.table = gameInfo.tableId;
            type.min = min;
            type.max = max;
            type.name = name;
            return type;
        }
    }

    /**
     * Keeps the received BetTypeLimit objects themselves, not copies, and drops those whose code
     * has no name. A null array leaves the list empty because it is created in the field
     * initializer.
     */
    private class BetTypeLimitsAdapter extends BaseAdapter {
        protected ArrayList<BetTypeLimit> typeLimits = new ArrayList<>();

        public BetTypeLimitsAdapter(BetTypeLimit[] betTypeLimits) {
            if (betTypeLimits == null)
                return;

            for (BetTypeLimit typeLimit : betTypeLimits) {
                if (gameInfo.codeToName(typeLimit.code) != null)
                    typeLimits.add(typeLimit);
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.view_bettype_limit, null);
            }

            BetTypeLimit limit = typeLimits.get(position);

            ((TextView) convertView.findViewById(R.id.bet_type_name)).setText(gameInfo.codeToName(limit.code));
            ((TextView) convertView.findViewById(R.id.bet_type_limit))
                    .setText(String.format("%s - %s", Configuration.formatDecimal(limit.min, true), Configuration.formatDecimal(limit.max, true)));

            return convertView;
        }
    }

    /**
     * Flattens table limits into one spinner list. Each table with limits contributes a named
     * header row with code and table -1 and its live host flag. Below the header come unnamed
     * rows, one per Limit, carrying the limit id as code and the table id.
     */
    private class LimitPickerAdapter extends BaseAdapter {
        private final TableLimit tableLimit;
        private final ArrayList<TableLimit> otherTableLimit;
        protected ArrayList<LobbyTableLimit> typeLimits;

        public LimitPickerAdapter(TableLimit tableLimit, ArrayList<TableLimit> otherTableLimit) {
            super();
            this.tableLimit = tableLimit;
            this.otherTableLimit = otherTableLimit;
            typeLimits = new ArrayList<>();
            // addPriorityLimit returns a table id, not a list index, or -1. The loop uses it to
            // avoid listing the promoted table a second time. The order is the priority table,
            // then the current table, then the remaining tables.
            int priorityIndex = addPriorityLimit(otherTableLimit);
            addTableLimit(tableLimit);
            for (TableLimit iterator : otherTableLimit) {
                if (priorityIndex != iterator.table) {
                    addTableLimit(iterator);
                }
            }
        }

        /**
         * Picks the game from the first other table. For baccarat it promotes the first table that
         * is not commission baccarat. For roulette games it promotes the first super_roulette
         * table. Any other game promotes nothing. The promoted table's rows are added at once.
         */
        private int addPriorityLimit(ArrayList<TableLimit> otherTableLimit) {
            //Get default limit for current game
            if (otherTableLimit == null || otherTableLimit.isEmpty())
                return -1;

            String gameName = Configuration.gameName(otherTableLimit.get(0).table);

            if (gameName.equals("baccarat")) {
                for (TableLimit iterator : otherTableLimit) {
                    boolean isCommission = Configuration.isCommissionBaccarat(iterator.table);
                    if (!isCommission) {
                        addTableLimit(iterator);
                        return iterator.table;
                    }
                }
            } else if (gameName.equals("roulette") || gameName.equals("super_roulette")) {
                for (TableLimit iterator : otherTableLimit) {
                    String tableGame = Configuration.gameName(iterator.table);
                    if (tableGame.equals("super_roulette")) {
                        addTableLimit(iterator);
                        return iterator.table;
                    }
                }
            }
            return -1;
        }

        private void addTableLimit(TableLimit tableLimit) {
            // A table whose limit list is empty adds no rows at all, not even its header.
            if (tableLimit.limits.size() > 0) {
                String gameTitle = getGameTitle(tableLimit.table);
                typeLimits.add(setType(gameTitle, -1, -1, -1, -1,
                        LiveHostUtils.isLiveHostOnline(tableLimit.table, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)));

                for (Limit iterator : tableLimit.limits) {
                    typeLimits.add(setType("", iterator.min, iterator.max, iterator.id, tableLimit.table, false));
                }
            }
        }

        /**
         * Uses the configured title resource and, for baccarat, appends the commission or
         * no-commission label. When the title id is not positive it falls back to "Table".
         */
        private String getGameTitle(int tableID) {
            String gameTitle;
            int titleID = Configuration.gameTitle(tableID);
            if (titleID > 0) {
                gameTitle = getString(titleID);
                String gameName = Configuration.gameName(tableID);

                if (gameName.equals("baccarat")) {
                    boolean isCommission = Configuration.isCommissionBaccarat(tableID);
                    String commissionTitle;
                    if (isCommission)
                        commissionTitle = getString(R.string.commission_baccarat);
                    else
                        commissionTitle = getString(R.string.no_commission_baccarat);

                    gameTitle = gameTitle + " " + commissionTitle;
                }
            } else {
                gameTitle = "Table";
            }
            return gameTitle;
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        /**
         * Returns the index of the first row, in list order, whose code equals the selected limit
         * id. It returns -1 when the list or the limit is null or when nothing matches.
         */
        public int getSelection(Limit selectedLimit) {
            if (typeLimits != null) {
                int index = 0;
                for (LobbyTableLimit lobbyTableLimit : typeLimits) {
                    if (lobbyTableLimit != null && selectedLimit != null) {
                        if (lobbyTableLimit.code == selectedLimit.id) {
                            return index;
                        }
                    }
                    index++;
                }
            }
            return -1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LobbyTableLimit lobbyTableLimit = typeLimits.get(position);
            // A fresh view is inflated for every row instead of reusing convertView. A gold
            // colour, grey background or visible live icon set for one row therefore never carries
            // over to another.
            convertView = getActivity().getLayoutInflater().inflate(R.layout.view_limit_picker_item, null);
            TextView limitItemTV = (TextView) convertView.findViewById(R.id.limits);
            if (limitItemTV == null)
                return convertView;
            // Unnamed rows are limits, shown as min - max and painted gold when they sit at the
            // shared selection. Named rows are table headers in white on grey, with the live icon
            // shown only while a host is online.
            if (lobbyTableLimit.name.equals("")) {
                limitItemTV.setText(String.format("%s - %s", Configuration.formatDecimal(lobbyTableLimit.min, true), Configuration.formatDecimal(lobbyTableLimit.max, true)));

                if (position == selection)
                    limitItemTV.setTextColor(LimitSelector.this.getResources().getColor(R.color.colorGold));
            } else {
                limitItemTV.setText(lobbyTableLimit.name);
                limitItemTV.setTextColor(LimitSelector.this.getResources().getColor(R.color.white));
                convertView.setBackgroundColor(LimitSelector.this.getResources().getColor(R.color.panel_header_background_grey_normal));

                ImageView liveHostIcon = (ImageView) convertView.findViewById(R.id.icon_live);
                if (liveHostIcon != null) {
                    if (lobbyTableLimit.isLiveHostOnline) liveHostIcon.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        /**
         * Only limit rows, which have an empty name, can be picked; table headers are shown but
         * disabled.
         */
        @Override
        public boolean isEnabled(int position) {
            LobbyTableLimit lobbyTableLimit = typeLimits.get(position);
            if (lobbyTableLimit.name.equals("")) {
                return true;
            } else {
                return false;
            }
        }

        protected LobbyTableLimit setType(String name, double min, double max, long code, int table, boolean isLiveHostOnline) {
            LobbyTableLimit type = new LobbyTableLimit();
            type.table = table;
            type.code = code;
            type.min = min;
            type.max = max;
            type.name = name;
            type.isLiveHostOnline = isLiveHostOnline;
            return type;
        }
    }
}
