/*
 * A pager page that shows a horizontal strip of 21 days above a history list. Opening the page,
 * picking a day or pressing show-more calls search. search posts an EventSearchHistory on the bus
 * with that day's start and end millis and a page number. Results come back through show, which
 * replaces the rows on page 0 and appends them otherwise. Clicking a row posts an
 * EventRequestBundleResult for it. Throttling is delegated to the injected User under the tag
 * "history".
 */
package gameplay.casinomobile.controls.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.events.EventRequestBundleResult;
import gameplay.casinomobile.events.EventSearchHistory;

import java.util.ArrayList;

import javax.inject.Inject;

public class HistoriesListPage extends Fragment implements ListDateAdapter.OnDateChange{
    private static final int NUMBER_DATE = 21;
    /**
     * Page size: a reply with fewer rows than this is treated as the last page.
     */
    private static final int MAX_RESULT = 20;
    @BindView(R.id.list_date)
    RecyclerView rvListDate;

    @BindView(R.id.histories)
    HistoriesListView historiesList;
    @Inject
    Bus mBus;
    @Inject
    User mPlayer;
    private HistoryDate currentDate;
    protected ArrayList<HistoryDate> listDate;
    protected ListDateAdapter adapter;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    private int currentPage = 0;
    private String TAG = "history";

    public static HistoriesListPage newInstance(Bus bus) {
        HistoriesListPage fragment = new HistoriesListPage();
        fragment.mBus = bus;
        return fragment;
    }

    private void setUpListDate() {
        listDate = new ArrayList<>();
        // Counts from 20 down to 0, giving 21 dates ordered oldest first: index 0 is 20 days ago
        // and index 20 is today.
        for (int i = MAX_RESULT; i >= 0; i--) {
            HistoryDate date = new HistoryDate();
            date.prepare(i * -1);
            listDate.add(date);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvListDate.setLayoutManager(manager);
        adapter = new ListDateAdapter(listDate, this);
        rvListDate.setAdapter(adapter);
        // Position 20 is today, the last entry, so the strip opens scrolled to the current day.
        rvListDate.scrollToPosition(NUMBER_DATE - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_histories_list, container, false);
        ButterKnife.bind(this, rootView.getRootView());
        ((BaseActivity) getActivity()).inject(this);
        currentDate = new HistoryDate();
        // The first search passes this same object, so its date-change branch is skipped.
        currentDate.prepare(0);
        setUpListDate();
        historiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Object obj = adapterView.getItemAtPosition(pos);
                // Only History items post a request; a null item is ignored.
                if (obj != null && obj instanceof History) {
                    History history = (History) obj;
                    mBus.post(new EventRequestBundleResult(history));
                }
            }
        });

        // The initial search runs only if the User allows it for the tag with a 60 000 ms
        // interval; otherwise the busy message shows and nothing is requested.
        if (mPlayer.isValidQueryInterval(TAG, 60 * 1000L)) {
            adapter.setCurrentDate(currentDate);
            search(currentDate, 0);
        }
        else showToast(getString(R.string.search_busy_error));
        return rootView;
    }

    @Override
    public void onDateChange(HistoryDate pDate) {
        search(pDate, 0);
    }

    private void showToast(String msg){
        if(getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(msg);
        }
    }
    public void search(HistoryDate pDate, int page) {
        // A null date or a refused 5000 ms submit interval both end in the busy message, with no
        // request posted.
        if (pDate != null && mPlayer.isAllowSubmitInterval(TAG, 5000L)) {
            currentPage = page;

            // On a new date the strip highlight moves to that date before the request goes out.
            if (!pDate.isSameDate(currentDate)) {
                currentDate = pDate;
                adapter.setCurrentDate(currentDate);
                show(null);
            }
            tvShowMore.setVisibility(View.GONE);
            // Both timestamps are set to the current time before posting; show later resets the
            // query time to 0.
            mPlayer.setQueryTime(TAG, System.currentTimeMillis());
            mPlayer.setSubmitInterval(TAG, System.currentTimeMillis());
            mBus.post(new EventSearchHistory(pDate.toStartOfDayMillis(), pDate.toEndOfDayMillis(), currentPage));
        }else{
            showToast(getString(R.string.search_busy_error));
        }
    }

    public void show(History[] histories) {
        if (historiesList == null) return;
        if (histories == null )
            return;
        // Reached only with a non-null array; an empty array still resets the query time and, on
        // page 0, empties the list.
        mPlayer.setQueryTime(TAG, 0L);
        if (currentPage == 0)
            historiesList.show(histories);
        else
            historiesList.addMore(histories);
        // A full page keeps show-more visible and a short one hides it: 20 rows shows it, 7 rows
        // hides it.
        if (histories.length < MAX_RESULT) {
            tvShowMore.setVisibility(View.GONE);
        } else {
            tvShowMore.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_show_more)
    public void showMore() {
        // Requests the next page of the same date, so search skips its date-change branch and show
        // appends the rows.
        search(currentDate, currentPage + 1);
    }
}
