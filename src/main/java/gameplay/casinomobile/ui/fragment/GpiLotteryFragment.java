/*
 * Shows a filtered list of lotteries fetched from GpiService and handles taps on them.
 * onCreateView binds the layout, installs an empty GpiLotteryAdapter, enqueues loadLottery with
 * this fragment as its Callback and posts EventCloseSlotGame. onResponse passes the response data,
 * or an empty list when the reply fails or has no body, to setLotteryConfig, which decides what
 * the adapter and the empty view show. The Router injected by Dagger is replaced in
 * onActivityCreated when the host is a FrameActivity.
 */
package gameplay.casinomobile.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;
import gameplay.casinomobile.data.model.GpiLottery;
import gameplay.casinomobile.data.model.GpiLotteryResponse;
import gameplay.casinomobile.data.remote.GpiService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventCloseSlotGame;
import gameplay.casinomobile.events.EventOpenSlotGame;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.GpiLotteryAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists lotteries returned by GpiService, filtered through the "lotteryConfig" parameter of
 * Configuration.NATIVE_LOTTERY_URL. Entries are routed or handed to bus.post when clicked.
 */
public class GpiLotteryFragment extends BaseFragment implements GpiLotteryAdapter.EntryClickListener,
        Callback<GpiLotteryResponse> {
    /**
     * getFragmentName returns this value, and it equals the prefix that onClick builds for
     * analytics events.
     */
    private static final String TAG = GpiLotteryFragment.class.getSimpleName();

    @BindView(R.id.lotteryEntries)
    RecyclerViewEx recyclerViewExLottery;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @Inject
    Router router;

    @Inject
    User user;

    @Inject
    Bus bus;

    @Inject
    AnalyticsAdapter analyticsAdapter;

    /**
     * A new adapter is created in each onCreateView, and setLotteryConfig replaces its whole data
     * set on every response.
     */
    private GpiLotteryAdapter adapter;

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.label_menu_lottery);
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a FrameActivity host hides its progress bar and supplies the router; with any other
        // host the injected Router stays in use for onClick.
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lottery, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // It starts with an empty list so the RecyclerView has an adapter before the lottery call
        // returns.
        adapter = new GpiLotteryAdapter(getContext(), new ArrayList<>(), this, user);
        recyclerViewExLottery.setAdapter(adapter);
        setHasOptionsMenu(false);

        // A new service is built and loadLottery is enqueued on every view creation, so recreating
        // the view fetches the list again.
        gpiService = GpiService.MakeGpiService.create(getContext());
        enqueueForView(gpiService.loadLottery(), this);

        // Every view creation passes an EventCloseSlotGame to bus.post.
        bus.post(new EventCloseSlotGame());

        return rootView;
    }

    private GpiService gpiService;

    @Override
    public void onClick(Entry entry) {
        // post analytics click event
        analyticsAdapter.postClickEventActivity(GpiLotteryFragment.class.getSimpleName() + "-" + entry.getName());

        // A tagged entry only passes its tag to bus.post and is not routed. EventOpenSlotGame is sent
        // only on the routing path.
        if (entry.getTag() != null)
            bus.post(entry.getTag());
        else {
            // Routing uses whichever router onActivityCreated left in place, so a FrameActivity
            // host routes through its own instance.
            router.route(entry.uri, entry.args);
            bus.post(new EventOpenSlotGame());
        }
    }

    @Override
    public boolean displayBottomNavBar() {
        return false;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public void onResponse(Call<GpiLotteryResponse> call, Response<GpiLotteryResponse> response) {
        // An error status and a null body both lead to an empty list, which makes setLotteryConfig
        // show the empty view.
        if (!(response.isSuccessful() && response.body() != null)) {
            setLotteryConfig(new ArrayList<>());
            response.message();
            return;
        }

        GpiLotteryResponse lotteryResponse = response.body();
        // Only the order of data matters from here on, because setLotteryConfig selects lotteries
        // by index.
        List<GpiLottery> lotteries = lotteryResponse.data;
        setLotteryConfig(lotteries);
    }

    /**
     * Keeps only the lotteries whose position in the "lotteryConfig" query parameter
     * of the lottery URL holds a character other than '0'.
     */
    private void setLotteryConfig(List<GpiLottery> lotteryDataList) {
        List<GpiLottery> lotteryParamsAvailableList = new ArrayList<>();
        // Without a configured URL or a non-empty lotteryConfig parameter no lottery is shown,
        // whatever the response held.
        if (Configuration.NATIVE_LOTTERY_URL != null && !Configuration.NATIVE_LOTTERY_URL.isEmpty()) {
            Uri uri = Uri.parse(Configuration.NATIVE_LOTTERY_URL);
            String lotteryParams = uri.getQueryParameter("lotteryConfig");
            if (lotteryParams != null && !lotteryParams.isEmpty()) {
                // Example: lotteryConfig "1011" with three lotteries keeps indices 0 and 2,
                // because index 1 holds '0' and index 3 has no lottery. Any character other than
                // '0' counts as enabled, so "1x" keeps the first two.
                for (int i = 0; i < lotteryParams.length(); i++) {
                    char c = lotteryParams.charAt(i);
                    if (c != '0' && i < lotteryDataList.size()) {
                        lotteryParamsAvailableList.add(lotteryDataList.get(i));
                    }
                }
            }
        }
        adapter.setData(lotteryParamsAvailableList);
        // The empty view is visible exactly when the filtered list is empty, which includes the
        // bad-response path.
        emptyView.setVisibility(lotteryParamsAvailableList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<GpiLotteryResponse> call, Throwable t) {

        // A network failure only prints the stack trace, and the adapter and the empty view keep
        // their current state.
        t.printStackTrace();

    }

}
