/*
 * Shows a dialog listing the payout rows for the current table's game. newInstance stores the
 * GameInfo that onCreateView reads, so the dialog must be made through it. onCreateView binds the
 * views with ButterKnife, picks a row list by game name and hands it to PayoutAdapter, which
 * renders each Payout as a name cell and a payout cell. onStart then sizes the window relative to
 * the screen.
 */
package gameplay.casinomobile.controls.payout;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class PayoutDialog extends DialogFragment {
    @BindView(R.id.bet_type_limits)
    public ListView payoutList;
    @BindView(R.id.label)
    public TextView label;
    private GameInfo gameInfo;

    /**
     * Adapts a list of Payout rows to the ListView, with the position doubling as the item id.
     */
    private class PayoutAdapter extends BaseAdapter {
        protected ArrayList<Payout> lists;

        public PayoutAdapter(ArrayList<Payout> lists) {
            super();
            this.lists = lists;
        }

        public int getCount() {
            return lists.size();
        }

        public Object getItem(int position) {
            return lists.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a view is inflated only when the ListView has none to reuse, so
            // every field must be set on each call.
            if (convertView == null) {
                LayoutInflater li = getActivity().getLayoutInflater();
                convertView = li.inflate(R.layout.view_bettype_limit, null);
            }
            Payout data = lists.get(position);
            TextView textView = (TextView) convertView.findViewById(R.id.bet_type_name);
            // A description id of zero or below gives an empty cell instead of a resource lookup.
            // Descriptions are parsed as HTML.
            textView.setText(data.desc > 0 ? Html.fromHtml(getString(data.desc)) : "");
            // Left padding comes from the row, while right padding is a fixed 10 pixels.
            textView.setPadding(data.padding, 0, 10, 0);
            TextView limitView = (TextView) convertView.findViewById(R.id.bet_type_limit);
            // Payouts are plain text, and ids of zero or below, such as the -1 in
            // LuckyBaccaratPayout, leave the cell blank.
            limitView.setText(data.pay > 0 ? getString(data.pay) : "");
            return convertView;
        }

    }

    public static PayoutDialog newInstance(GameInfo gameInfo) {
        PayoutDialog dialog = new PayoutDialog();
        dialog.gameInfo = gameInfo;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.payout_title));
        // The title set above stays hidden because the window title feature is removed, so the
        // layout's label shows the title instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.view_payout_dialog, container, false);
        ButterKnife.bind(this, v);

        label.setText(getString(R.string.payout_title));
        // The "baccarat" game uses Super98Payout rows. A game name matching none of the four
        // branches gets no adapter, so the list stays empty.
        String curGame = Configuration.gameName(gameInfo.tableId);
        if (curGame.equals("fabulous4")) {
            payoutList.setAdapter(new PayoutAdapter(Fabulous4Payout.getList()));
        } else if (curGame.equals("baccarat")) {
            payoutList.setAdapter(new PayoutAdapter(Super98Payout.getList()));
        } else if (curGame.equals("super_threepicture")) {
            payoutList.setAdapter(new PayoutAdapter(SuperThreepicturesPayout.getList()));
        } else if (curGame.equals("lucky_baccarat")) {
            payoutList.setAdapter(new PayoutAdapter(LuckyBaccaratPayout.getList()));
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // Sizing happens after super.onStart, when the dialog window exists. A portrait 1080 by
        // 1920 screen gives 1026 by 960 pixels, while landscape takes 80% each way.
        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.8d), (int) (0.8d * size.y));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95d), (int) (0.5d * size.y));
        }
    }
}
