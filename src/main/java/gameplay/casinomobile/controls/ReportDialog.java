/*
 * A dialog for picking a start and end date and getting a bet report for that range. It then shows
 * the total bet amount and the win/lose result. Date picking and the report request are both
 * posted on the event bus; the component that fetches the report is expected to call showLivebets
 * with the reply. Throttle timestamps are stored on the injected User under the key "report".
 * These limit automatic searches to one a minute and manual searches to one every five seconds.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.history.HistoryDate;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.events.EventRetrieveReport;
import gameplay.casinomobile.events.EventSelectDate;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import javax.inject.Inject;

public class ReportDialog extends DialogFragment {
    @BindView(R.id.btn_search) ImageButton searchButton;
    @BindView(R.id.start_date) DateField startDate;
    @BindView(R.id.end_date) DateField endDate;

    @Inject User mPlayer;
    @Inject Bus mBus;

    ReportItem mBetAmount;
    ReportItem mWinLoseAmount;

    /**
     * Key for the per-feature query and submit timestamps kept on the User.
     */
    private String TAG = "report";
    HistoryDate minDate;
    HistoryDate maxDate;

    /**
     * Day offsets -45 and 0 become the outer bounds for the start-date and end-date pickers.
     */
    private void setupMinMax() {
        minDate = new HistoryDate();
        minDate.prepare(-45);
        maxDate = new HistoryDate();
        maxDate.prepare(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout returnValue = (LinearLayout) inflater.inflate(R.layout.fragment_report, container, true);
        ButterKnife.bind(this, returnValue);
        ((BaseActivity)getActivity()).inject(this);

        // The two report rows are added after the inflated content, bet amount first and win/lose
        // second.
        mBetAmount = new ReportItem(getActivity());
        mBetAmount.label.setText(getString(R.string.bet_amount));
        mBetAmount.amount.setText("");
        returnValue.addView(mBetAmount);

        mWinLoseAmount = new ReportItem(getActivity());
        mWinLoseAmount.label.setText(getString(R.string.winlose));
        mWinLoseAmount.amount.setText("");
        returnValue.addView(mWinLoseAmount);

        setupMinMax();

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start picker is bounded below by minDate and above by the current end date,
                // so the start cannot move past the end.
                Long minTime = minDate != null ? minDate.toStartOfDayMillis() : null;
                Long maxTime = endDate != null ? endDate.toStartOfDayMillis() : null;
                mBus.post(new EventSelectDate(startDate, minTime, maxTime));
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker is bounded below by the current start date and above by maxDate
                // (offset 0).
                Long minTime = startDate != null ? startDate.toStartOfDayMillis() : null;
                Long maxTime = maxDate != null ? maxDate.toStartOfDayMillis() : null;
                mBus.post(new EventSelectDate(endDate, minTime, maxTime));
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        return  returnValue;
    }

    @Override
    public void onStart() {
        super.onStart();

        // In landscape the dialog takes 80% of both sides; in portrait it takes 95% of the width.
        // For example, a 1080x1920 portrait screen gives a 1026x1536 dialog.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        if (Configuration.landscapeOrientation()){
            getDialog().getWindow().setLayout((int) (size.x * 0.8), (int) (size.y * 0.8));
        }
        else
        {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.8));
        }

        // The date fields are reset on every start with offsets -1 and 0, before the automatic
        // search reads them.
        startDate.prepare(-1);
        endDate.prepare(0);
        // 1 * 60 * 1000L is 60000 ms. Inside that window the dialog does not search automatically:
        // it disables the button and shows a busy toast.
        if (mPlayer.isValidQueryInterval(TAG, 1 *  60 * 1000L)) {
            search();
        }
        else {
            searchButton.setEnabled(false);
            ((BaseActivity)getActivity()).showToast(getString(R.string.search_busy_error));
        }

    }
    private void search() {
        // Requests less than 5000 ms after the previous submit are dropped without any feedback.
        if (mPlayer.isAllowSubmitInterval(TAG, 5000L)) {
            // The button stays disabled until showLivebets turns it back on.
            searchButton.setEnabled(false);
            mPlayer.setQueryTime(TAG, System.currentTimeMillis());
            mPlayer.setSubmitInterval(TAG, System.currentTimeMillis());

            // The range runs from the start of the start date to the end of the end date, so both
            // whole days are included.
            mBus.post(new EventRetrieveReport(startDate.toStartOfDayMillis(), endDate.toEndOfDayMillis()));
        }
     }

    public void showLivebets(ReportMessage message) {
        searchButton.setEnabled(true);
        // Resetting the query time to 0 lets the next onStart search right away.
        mPlayer.setQueryTime(TAG, 0L);
        BigDecimal betAmount = message.betAmount;
        if (betAmount != null) {
            mBetAmount.amount.setDecimal(betAmount);
        } else {
            mBetAmount.amount.setDecimal(BigDecimal.ZERO);
        }

        BigDecimal winAmount = message.returnAmount;
        if (winAmount != null) {
            // Win/lose is the return minus the bet, with a missing bet treated as zero. For
            // example, a return of 150 and a bet of 100 give 50.
            BigDecimal winLoseAmount = winAmount.subtract(betAmount != null ? betAmount : BigDecimal.ZERO);
            mWinLoseAmount.amount.setDecimal(winLoseAmount);
            // Zero and gains use the player colour, and losses use the banker colour. For example,
            // a return of 80 and a bet of 100 give -20 in the banker colour.
            if (winLoseAmount.compareTo(BigDecimal.ZERO) >= 0)
                mWinLoseAmount.amount.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
            else
                mWinLoseAmount.amount.setTextColor(Configuration.appContext.getResources().getColor(R.color.banker));
        } else {
            // With no return amount the row shows 0, and its text colour is left unchanged.
            mWinLoseAmount.amount.setDecimal(BigDecimal.ZERO);
        }
    }

    public void showMinibets(ReportMessage message) {

    }

    /**
     * Inflates view_report_item into itself and binds it, so label and amount can be used as soon
     * as the constructor returns.
     */
    class ReportItem extends LinearLayout {
        @BindView(R.id.label) TextView label;
        @BindView(R.id.amount) DecimalField amount;

        public ReportItem(Context context) {
            super(context);
            inflate(context, R.layout.view_report_item, this);
            ButterKnife.bind(this);
        }
    }
}
