/*
 * Shows a list of P2P entries in a RecyclerViewEx and acts on taps on them. onCreateView binds the
 * fragment_sports layout, attaches an empty P2PAdapter and queues a NativeService request. A good
 * reply fills the adapter, and a user status of -6 is passed to the hosting FrameActivity as an
 * expired session. Each view creation then posts EventCloseSlotGame on the Otto bus. The
 * announcement menu item and its badge work through the same bus: taps post
 * EventAnnouncementClick, and EventBadgeUpdate events toggle the badge.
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
import gameplay.casinomobile.data.model.P2P;
import gameplay.casinomobile.data.model.P2PResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventAnnouncementClick;
import gameplay.casinomobile.events.EventBadgeUpdate;
import gameplay.casinomobile.events.EventCloseSlotGame;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.P2PAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2PFragment extends BaseFragment implements P2PAdapter.EntryClickListener {

    private static final String TAG = P2PFragment.class.getSimpleName();

    @Inject
    Router router;
    @Inject
    User user;
    @Inject
    Bus bus;
    @Inject
    NativeService nativeService;

    /**
     * The list is found under the sportsEntries id in the fragment_sports layout inflated in
     * onCreateView.
     */
    @BindView(R.id.sportsEntries)
    RecyclerViewEx recyclerViewEx;
    private P2PAdapter adapter;
    private TextView badge;

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.label_menu_p2p);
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
            // Swaps the injected Router for the FrameActivity's own; any other host keeps the
            // injected one.
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Subscribe
    public void onBadgeUpdate(EventBadgeUpdate eventBadgeUpdate) {
        // badge is set in onCreateOptionsMenu, so this handler depends on the menu having been
        // built; a false flag uses GONE, so the badge takes no space.
        badge.setVisibility(eventBadgeUpdate.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(Entry entry) {
        // Entries carrying a tag post that tag on the bus instead of navigating; only entries
        // without a tag are routed by uri and args.
        if (entry.getTag() != null) {
            bus.post(entry.getTag());
        } else {
            router.route(entry.uri, entry.args);
       }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps main_menu from being added to items already in the menu.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);

        final MenuItem item = menu.findItem(R.id.action_announcement);
        final View notificationBadge = item.getActionView();

        badge = (TextView) notificationBadge.findViewById(R.id.badge);

        // Tapping a custom action view bypasses onOptionsItemSelected, so the listener calls it
        // directly with the announcement item.
        notificationBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_announcement:
                bus.post(new EventAnnouncementClick());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter starts empty and is filled later by the response callback.
        adapter = new P2PAdapter(getContext(), new ArrayList<P2P>(), this, user);
        recyclerViewEx.setAdapter(adapter);

        // Needed for onCreateOptionsMenu to run, which is where badge gets its view.
        setHasOptionsMenu(true);

        // A new request is made every time the view is created. A failure or an unsuccessful reply
        // leaves the list empty, and the user is told.
        enqueueForView(nativeService.loadP2P(), new Callback<P2PResponse>() {
            @Override
            public void onFailure(Call<P2PResponse> call, Throwable t) {
                t.printStackTrace();
                showLoadListFailed();
            }

            @Override
            public void onResponse(Call<P2PResponse> call, Response<P2PResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Null checks come first because the status is boxed and == -6 would throw on
                    // null. An expired session leaves the adapter as it is.
                    if (response.body().getResponseUserStatus() != null && response.body().getResponseUserStatus().getStatus() != null && response.body().getResponseUserStatus().getStatus() == -6) {
                        if (getActivity() instanceof FrameActivity) {
                            ((FrameActivity) getActivity()).onSessionExpired();
                        }
                    } else {
                        List<P2P> data = response.body().getResponseData();
                        // No data list means the adapter's current contents are kept.
                        if (data != null) adapter.setData(data);
                    }
                } else {
                    showLoadListFailed();
                }
            }
        });

        // Posted on each view creation, after the request is queued but without waiting for its
        // reply.
        bus.post(new EventCloseSlotGame());
        return view;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean displayBottomNavBar() {
        // Together with displayNavBar, asks the host to show both the top and bottom navigation
        // bars for this screen.
        return true;
    }
}
