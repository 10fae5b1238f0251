/*
 * A ListView that shows an array of History records, one row each. show replaces the array and
 * addMore appends to it, and both then notify the single inner adapter. That adapter reads
 * mHistories directly for its count, its items and its views. Each row formats the creation time,
 * looks up the icon, title and display code from the table id, and colours the win/lose amount by
 * its sign.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class HistoriesListView extends ListView {
    /**
     * Created with the view and installed in the constructor; it holds no data of its own and
     * reads the enclosing mHistories.
     */
    HistoryAdapter adapter = new HistoryAdapter();
    private History[] mHistories;
    class HistoryRow extends LinearLayout{
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.game_icon)
        ImageView gameIcon;
        @BindView(R.id.txt_game_title)
        TextView tvGameTitle;
        @BindView(R.id.txt_game_code)
        TextView tvGameCode;
        @BindView(R.id.win_lose)
        DecimalField winLose;

        public HistoryRow(Context context, History pHistory) {
            super(context);

            inflate(context, R.layout.view_histories_item_game, this);
            ButterKnife.bind(this);
            // The time is shown in Configuration.TIME_ZONE as hours, minutes and seconds.
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(pHistory.createTime);
            tvTime.setText(time.format("%H:%M:%S"));
            Integer image = Configuration.gameIcon(pHistory.tableId);
            // Icon and title are set only when the lookup does not return -1, leaving the layout
            // defaults otherwise; the variable image is reused for the title's string id.
            if(image != -1) {
                gameIcon.setImageDrawable(getResources().getDrawable(image));
            }
            image = Configuration.gameTitle(pHistory.tableId);
            if(image != -1)
                tvGameTitle.setText(getResources().getString(image));
            tvGameCode.setText(String.format("(%s-%d)",Configuration.gameDisplayID(pHistory.tableId), pHistory.tableId));
            // The net result is return minus bet; for example, 15 returned on a bet of 10 gives 5.
            // Zero and above get the player colour, and anything below zero gets the banker
            // colour.
            BigDecimal win = pHistory.returnAmount.subtract(pHistory.betAmount);
            winLose.setDecimal(win);
            int sign = win.compareTo(BigDecimal.ZERO);
            if(sign >= 0)
                winLose.setTextColor(getResources().getColor(R.color.player));
            else winLose.setTextColor(getResources().getColor(R.color.banker));
        }
    }
    public HistoriesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }
    public void addMore(History[] histories){
        int length = 0;
        // A null array on either side counts as empty; for example, 20 stored rows and 5 new ones
        // give a 25-slot array with the new rows at indices 20 to 24.
        if(mHistories != null) length += mHistories.length;
        if(histories != null) length += histories.length;
        History[] tmp = new History[length];
        int index = 0;
        if(mHistories != null) {
            for(int i = 0; i < mHistories.length; i ++){
                tmp[index] = mHistories[i];
                index ++;
            }
        }
        if(histories != null) {
            for (int i = 0; i < histories.length; i++) {
                tmp[index] = histories[i];
                index++;
            }
        }

        mHistories = tmp;
        adapter.notifyDataSetChanged();
    }
    public void show(History[] pHistories){
        this.mHistories = pHistories;
        adapter.notifyDataSetChanged();
    }
    private class HistoryAdapter extends BaseAdapter{

        public HistoryAdapter() {

        }
        private View createHistoryRow(History pResult) {
            HistoryRow row = new HistoryRow(getContext(), pResult);
            return row;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return mHistories[position];
        }

        @Override
        public int getCount() {
            // A null array means no rows, so the list stays empty until show or addMore supplies
            // one.
            return mHistories != null ? mHistories.length : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call; convertView is not reused.
            return createHistoryRow(mHistories[position]);
        }
    }
}
