/*
 * Shows the home screen: a grid of main entries headed by a banner carousel, plus an announcement
 * action with a badge. onCreateView binds the views, creates the NativeService, starts the banner
 * request and installs a MainEntriesAdapter that starts with an empty banner list. A successful
 * response later swaps in the real banners, or hands control to FrameActivity when the server
 * reports an expired session. Taps arrive through onClick: an Entry with a tag is posted on the
 * Otto bus, otherwise its uri and args go to the Router. Badge visibility follows EventBadgeUpdate
 * events from the bus.
 */
package gameplay.casinomobile.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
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
import gameplay.casinomobile.controls.headerGridRecyclerView.HeaderGridRecyclerView;
import gameplay.casinomobile.data.model.BannerResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventAnnouncementClick;
import gameplay.casinomobile.events.EventBadgeUpdate;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements MainEntriesAdapter.EntryClickListener {
    public static final String FRAGMENT_NAME = HomeFragment.class.getSimpleName();

    @BindView(R.id.mainEntries)
    HeaderGridRecyclerView mainEntries;
    /**
     * Assigned in onCreateOptionsMenu from the announcement item's action view; onBadgeUpdate
     * writes its visibility.
     */
    private TextView badge;
    @Inject
    User user;
    @Inject
    Router router;
    @Inject
    Bus bus;
    NativeService nativeService;
    private MainEntriesAdapter mainEntriesAdapter;

    public HomeFragment() {
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this,view);

        // The banner request is only enqueued here. Its callback uses mainEntriesAdapter, which is
        // assigned below, and Retrofit on Android delivers that callback on the main thread after
        // this method has returned.
        nativeService = NativeService.MakeNativeService.INSTANCE.create(getActivity(),user);
        loadBanners();
        mainEntriesAdapter = new MainEntriesAdapter(getContext(), user, this, inflater);
        // Starting with an empty list gives the carousel a defined page count before any banners
        // arrive, since customizeCarouselView reads bannerList.size().
        mainEntriesAdapter.setBanners(new ArrayList<>());
        mainEntries.setAdapter(mainEntriesAdapter);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only inside a FrameActivity: hides the activity's progress bar and replaces the injected
        // Router with the activity's own instance, so later routing goes through the activity's
        // router.
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            router = ((FrameActivity)getActivity()).getRouterInstance();
        }
    }

    @Subscribe
    public void onBadgeUpdate(EventBadgeUpdate event) {
        // Visible when the event says so, otherwise GONE, so the badge takes no layout space.
        badge.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(Entry entry) {
        // A tag takes precedence: tagged entries are never routed, even if they also carry a uri.
        if (entry.getTag() != null) {
            bus.post(entry.getTag());
        } else {
            router.route(entry.uri, entry.args);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout manager with 3 columns in landscape and 2 in portrait, then rebinds
        // every row.
        mainEntries.setLayoutManager(mainEntries.getLayoutManager(getActivity(), gameplay.casinomobile.utils.Configuration.landscapeOrientation() ? 3 : 2));
        mainEntriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so only main_menu's items appear.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);

        MenuItem item = menu.findItem(R.id.action_announcement);
        View actionView = item.getActionView();
        badge = actionView.findViewById(R.id.badge);
        // A menu item shown through a custom action view does not pass its clicks to
        // onOptionsItemSelected, so this listener forwards them there.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_announcement) {
            // The announcement click is published on the bus; this fragment does not act on it
            // itself.
            bus.post(new EventAnnouncementClick());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public String getFragmentName() {
        return FRAGMENT_NAME;
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    private void loadBanners() {
        nativeService.loadBanners().enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                if(response.isSuccessful()) {
                    if (response.body() != null) {
                        // A status of -6 in the response's user status is handled as an expired
                        // session: FrameActivity.onSessionExpired is called and the banners stay
                        // unchanged. A missing or different status shows the returned banners.
                        if (response.body().getResponseUserStatus() != null &&
                                response.body().getResponseUserStatus().getStatus() != null &&
                                response.body().getResponseUserStatus().getStatus()==-6) {
                            if(getActivity() instanceof FrameActivity) {
                                ((FrameActivity)getActivity()).onSessionExpired();
                            }
                        } else {
                            mainEntriesAdapter.setBanners(response.body().getBanners());
                            mainEntries.setAdapter(mainEntriesAdapter);

                        }
                    }
                }else{
                    // Unsuccessful HTTP responses are only logged, and a successful response with
                    // no body is ignored; in both cases the carousel keeps its empty list.
                    Log.e(FRAGMENT_NAME, response.message());
                }

            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                // Network or conversion failures are printed and also leave the empty banner list
                // in place.
                t.printStackTrace();
            }
        });
    }

}
