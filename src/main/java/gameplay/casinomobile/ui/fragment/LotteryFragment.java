/*
 * Shows the lottery list loaded from NativeService and adds an announcement action with a badge to
 * the options menu. onCreateView binds the layout, installs an empty LotteryAdapter, enables the
 * options menu, enqueues loadLottery with this fragment as Callback and posts EventCloseSlotGame.
 * onResponse and onFailure decide among replacing the list, calling showLoadListFailed, and
 * telling the FrameActivity host that the session expired. The menu's action view forwards taps to
 * onOptionsItemSelected, which posts EventAnnouncementClick.
 */
package gameplay.casinomobile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;
import gameplay.casinomobile.data.model.Lottery;
import gameplay.casinomobile.data.model.LotteryResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventAnnouncementClick;
import gameplay.casinomobile.events.EventBadgeUpdate;
import gameplay.casinomobile.events.EventCloseSlotGame;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.LotteryAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryFragment extends BaseFragment implements LotteryAdapter.EntryClickListener,
        Callback<LotteryResponse> {
    private static final String TAG = LotteryFragment.class.getSimpleName();

    /**
     * This is set only in onCreateOptionsMenu, so onBadgeUpdate relies on the menu having been
     * created before an EventBadgeUpdate arrives.
     */
    private TextView badge;

    @BindView(R.id.lotteryEntries)
    RecyclerViewEx recyclerViewExLottery;
    @Inject
    Router router;
    @Inject
    NativeService nativeService;
    @Inject
    User user;
    @Inject
    Bus bus;
    private LotteryAdapter adapter;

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
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            // With a FrameActivity host, the activity's router replaces the injected one and is
            // the router onClick uses.
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lottery, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        adapter = new LotteryAdapter(getContext(), new ArrayList<>(), this, user);
        recyclerViewExLottery.setAdapter(adapter);
        // onCreateOptionsMenu is only called with this set to true, and that method is where the
        // badge and announcement action are set up.
        setHasOptionsMenu(true);
        enqueueForView(nativeService.loadLottery(), this);

        bus.post(new EventCloseSlotGame());

        return rootView;
    }

    @Override
    public void onClick(Entry entry) {
        // A tagged entry only posts its tag and any other entry is routed. Unlike
        // GpiLotteryFragment, no analytics event or EventOpenSlotGame is sent.
        if (entry.getTag() != null)
            bus.post(entry.getTag());
        else
            router.route(entry.uri, entry.args);
    }

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public void onResponse(Call<LotteryResponse> call, Response<LotteryResponse> response) {
        // An unsuccessful or empty response leaves the current list untouched, and the user is told.
        if (!(response.isSuccessful() && response.body() != null)) {
            showLoadListFailed();
            return;
        }

        // status -6 means the user's session has expired
        if (response.body().getResponseUserStatus() != null && response.body().getResponseUserStatus().getStatus() != null
                && response.body().getResponseUserStatus().getStatus() == -6) {
            // The response is dropped on this path even when the host is not a FrameActivity, so
            // the list keeps its earlier contents.
            if (getActivity() instanceof FrameActivity) {
                ((FrameActivity) getActivity()).onSessionExpired();
            }
            return;
        }

        List<Lottery> lotteries = response.body().getResponseData();

        // A null data list keeps the adapter's earlier entries, while a non-null list, even an
        // empty one, replaces them.
        if (lotteries != null) adapter.setData(lotteries);
    }

    @Override
    public void onFailure(Call<LotteryResponse> call, Throwable t) {

        t.printStackTrace();
        // A transport failure prints the stack trace and then calls showLoadListFailed, as
        // onResponse does for a bad reply.
        showLoadListFailed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first drops items that other fragments or the activity put in the menu, so only
        // main_menu's items remain.
        menu.clear();

        inflater.inflate(R.menu.main_menu, menu);

        final MenuItem item = menu.findItem(R.id.action_announcement);

        // The action view needs its own click listener because a custom action view does not pass
        // taps to onOptionsItemSelected by itself.
        View twinVg = item.getActionView();
        badge = (TextView) twinVg.findViewById(R.id.badge);

        twinVg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(item);
            }
        });

    }

    @Subscribe
    public void onBadgeUpdate(EventBadgeUpdate event) {
        // GONE rather than INVISIBLE also frees the badge's space in the action view.
        badge.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Returning true marks the announcement click as handled, and every other item falls
            // through to BaseFragment's handling.
            case R.id.action_announcement:
                bus.post(new EventAnnouncementClick());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
