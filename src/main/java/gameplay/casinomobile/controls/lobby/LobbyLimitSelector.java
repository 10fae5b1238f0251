/*
 * Shows a dialog that lists the betting limits of the player's active tables and posts the chosen
 * limit on the bus. newInstance records the game and resolves the table id. onCreateView then
 * binds the views, injects mPlayer and mBus, gathers a TableLimit for each active table and hands
 * them to LimitPickerAdapter. The adapter flattens them into a title row per table followed by its
 * limit rows. Clicking a limit row posts EventLimitSelected with that limit's code and table, then
 * dismisses the dialog. onStart sizes the dialog window as a fraction of the screen, depending on
 * orientation.
 */
package gameplay.casinomobile.controls.lobby;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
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
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class LobbyLimitSelector extends DialogFragment {

    /**
     * Injected in onCreateView through the hosting BaseActivity, so it is null before that call.
     * It is used for the table activity checks, the limit lookup and the live host status.
     */
    @Inject
    User mPlayer;

    /**
     * Receives EventLimitSelected when a limit row is clicked.
     */
    @Inject
    Bus mBus;

    @BindView(R.id.limit_picker)
    public Spinner limitPicker;
    @BindView(R.id.bet_type_limits)
    public ListView betTypeLimits;

    private GameInfo gameInfo;
    /**
     * Player table id derived from the index given to newInstance. onCreateView expands it into
     * the list of table ids whose limits are shown.
     */
    private int tableID;

    /**
     * Android recreates fragments through a public no-argument constructor, and the inject
     * adapter's get uses it too.
     */
    public LobbyLimitSelector() {
    }

    /**
     * Only path that sets tableID. The index is converted to a table id by Configuration before
     * onCreateView reads it.
     */
    public static LobbyLimitSelector newInstance(GameInfo game, int index) {
        LobbyLimitSelector f = new LobbyLimitSelector();
        f.gameInfo = game;
        f.tableID = Configuration.getPlayerTableId(index);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.title_dialog_limit));
        // Window features must be requested before the dialog's content is set, and DialogFragment
        // sets that content only after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.fragment_limit_selector, container, false);
        // Binding and injection both happen before the limit list is built, because the loop reads
        // mPlayer and the adapter is set on betTypeLimits.
        ButterKnife.bind(this, v);
        ((BaseActivity) getActivity()).inject(this);

        limitPicker.setVisibility(View.GONE);

        // collect the limits of the active tables, last table id first
        ArrayList<TableLimit> tableLimits = new ArrayList<>();
        ArrayList<Integer> tableIds = Configuration.getPlayerTableIds(tableID);
        // Tables that are inactive, or that have no limit, are skipped. With ids 5, 6, 7 and only
        // 5 and 7 active, the list ends as 7's limits and then 5's.
        for (int l=tableIds.size()-1; l>=0; --l)
        {
            if (Configuration.isTableActive(tableIds.get(l), mPlayer)) {
                TableLimit tl = mPlayer.findTableLimit(tableIds.get(l));
                if (tl != null)
                    tableLimits.add(tl);
            }
        }
        // When no limits are found, no adapter is set and the list stays empty. The click listener
        // below is still attached.
        if (tableLimits.size() > 0) {
            betTypeLimits.setAdapter(new LimitPickerAdapter(tableLimits));
        }

        betTypeLimits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // The check on code and table rejects title entries, whose code and table are both
                // -1. Title rows are also disabled through isEnabled.
                if (item instanceof LobbyTableLimit){
                    LobbyTableLimit tableLimit = (LobbyTableLimit) item;
                    if (tableLimit.code > 0 && tableLimit.table > 0) {
                        mBus.post(new EventLimitSelected(tableLimit.code, tableLimit.table, false));
                        Dialog d = getDialog();
                        d.dismiss();
                    }
                }
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart. Landscape uses 55% of the width and 80% of the
        // height, portrait 95% and 50%, so a 1920x1080 landscape screen gives a 1056x864 window.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.55), (int) (size.y * 0.8));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.5));
        }
    }

    /**
     * Flattens the table limits into one list. Each table that has limits contributes a title row,
     * then one row per limit, and the rows are told apart by whether the name is empty.
     */
    private class LimitPickerAdapter extends BaseAdapter {

        private final ArrayList<TableLimit> tableLimit;

        /**
         * Rows in display order. A row's index here serves as both its adapter position and its
         * item id.
         */
        protected ArrayList<LobbyTableLimit> typeLimits;

        public LimitPickerAdapter(ArrayList<TableLimit> tableLimits) {
            tableLimit = tableLimits;
            typeLimits = new ArrayList<>();

            for (TableLimit tl : tableLimit)
            {
                // Falls back to the literal "Table" when Configuration returns no title resource
                // (an id of 0 or less) for the table.
                String title = "Table";
                int tableTitleID = Configuration.gameTitle(tl.table);
                if (tableTitleID > 0){
                    title = getString(tableTitleID);
                    // Baccarat titles get a commission or no-commission suffix, chosen per table.
                    if (Configuration.gameName(tl.table).equals("baccarat")) {
                        if (Configuration.isCommissionBaccarat(tl.table))
                            title += " " + getString(R.string.commission_baccarat);
                        else
                            title += " " + getString(R.string.no_commission_baccarat);
                    }
                }

                // A table without limits gets no title row either, so every title row is followed
                // by at least one limit row. The title row carries -1 for min, max, code and
                // table, plus the table's live host flag.
                if (tl.limits.size() > 0)
                    typeLimits.add(setType(title, -1, -1, -1, -1, LiveHostUtils.isLiveHostOnline(tl.table, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)));

                for (Limit limit : tl.limits) {
                    // Limit rows get an empty name, which marks them in getView and isEnabled.
                    // Their code is the limit id, and the click listener posts it.
                    typeLimits.add(setType("", limit.min, limit.max, limit.id, tl.table, false));
                }
            }
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            View row = null;
            LobbyTableLimit listItem = this.typeLimits.get(position);

            if (listItem.name.equals("")) { // normal limit

                row = getActivity().getLayoutInflater().inflate(R.layout.view_limit_picker_item, null);
                TextView limits = (TextView) row.findViewById(R.id.limits);
                if (null != limits) {
                    // Min and max are each passed through Configuration.formatDecimal and joined
                    // by " - ".
                    String limStr = String.format("%s - %s",
                            Configuration.formatDecimal(listItem.min, true),
                            Configuration.formatDecimal(listItem.max, true));

                    limits.setText(limStr);
                    limits.setGravity(Gravity.CENTER);
                }
            }
            else
            { // table title
                row = getActivity().getLayoutInflater().inflate(R.layout.view_limit_title, null);

                TextView tv = (TextView) row.findViewById(R.id.tv_title);
                if (tv != null) {
                    tv.setText(listItem.name);
                    tv.setGravity(Gravity.CENTER);
                }
                ImageView live = (ImageView) row.findViewById(R.id.icon_live);
                // The live icon is only ever made visible here, so when the host is offline its
                // visibility is whatever the layout sets.
                if (live != null && listItem.isLiveHostOnline) {
                    live.setVisibility(View.VISIBLE);
                }
            }

            return row;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling title rows keeps the ListView from highlighting them or passing their
            // clicks to the item click listener.
            return typeLimits.get(position).name.equals("");
        }

        /**
         * Builds one row value. Title rows pass -1 placeholders with a name; limit rows pass an
         * empty name with real values.
         */
        protected LobbyTableLimit setType(String name, double min, double max, long code, int table, boolean live) {
            LobbyTableLimit tm = new LobbyTableLimit();
            tm.table = table;
            tm.code = code;
            tm.min = min;
            tm.max = max;
            tm.name = name;
            tm.isLiveHostOnline = live;
            return tm;
        }
    }

}
