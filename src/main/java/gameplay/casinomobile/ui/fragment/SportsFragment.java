/*
 * Shows the sports products in a RecyclerViewEx and handles taps on them and on the announcement
 * menu action. onCreateView installs an adapter with an empty list, then starts loadSports through
 * enqueueForView. The callback hands one status to FrameActivity's session-expiry handling, fills
 * the adapter, or reports a failed load. Taps reach onClick, which either opens the e-sports
 * chooser, posts the entry's tag on the Otto bus, or routes by URI. The badge view comes from the
 * options menu, so onBadgeUpdate depends on onCreateOptionsMenu having run first.
 */
package gameplay.casinomobile.ui.fragment;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;
import gameplay.casinomobile.data.local.MSPrefs;
import gameplay.casinomobile.data.model.Link;
import gameplay.casinomobile.data.model.Sports;
import gameplay.casinomobile.data.model.SportsResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.esports.EsportsDialog;
import gameplay.casinomobile.events.EventAnnouncementClick;
import gameplay.casinomobile.events.EventBadgeUpdate;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.SportsAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Triple;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists sports products. The list starts empty and is filled only when the loadSports call answers.
 */
public class SportsFragment extends BaseFragment implements SportsAdapter.EntryClickListener {

    /**
     * The same text is returned as the fragment's name by getFragmentName.
     */
    private static final String TAG = SportsFragment.class.getSimpleName();

    /**
     * Injected, but onActivityCreated replaces it with the host's router when the host is a
     * FrameActivity.
     */
    @Inject
    Router router;
    @Inject
    User user;
    @Inject
    Bus bus;
    @Inject
    NativeService nativeService;

    RecyclerViewEx recyclerViewEx;
    private SportsAdapter adapter;
    /**
     * Assigned only in onCreateOptionsMenu and read by onBadgeUpdate, so the menu has to exist
     * before a badge event is handled.
     */
    private TextView badge;

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.label_menu_sports);
    }

    @Override
    public List<IDrawerItem> getMenus() {
        // This screen adds no drawer items and returns null rather than an empty list.
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Under a FrameActivity the shared progress bar is hidden and the activity's router is
        // used. Any other host keeps both the injected router and its progress bar as they were.
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Subscribe
    public void onBadgeUpdate(EventBadgeUpdate eventBadgeUpdate) {
        // GONE rather than INVISIBLE, so a hidden badge takes up no room in the action view.
        badge.setVisibility(eventBadgeUpdate.isVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * An sb2 button carries both e-sports links as a Pair: the link remembered in the chooser opens
     * at once, otherwise the chooser is shown.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onClick(Entry entry) {
        // The Pair test must come first: a Pair tag is also non-null and would otherwise fall
        // through to the bus post below.
        if (entry.getTag() instanceof Pair) {
            Pair<Triple<Link, String, String>, Triple<Link, String, String>> links = (Pair<Triple<Link, String, String>, Triple<Link, String, String>>) entry.getTag();
            String remembered = MSPrefs.INSTANCE.getSelectedEsportsLinkLabel();
            Triple<Link, String, String> chosen = null;
            // The remembered label is matched against the first link before the second. If both
            // links carry the same label, the first one always wins. A label that matches neither
            // leaves chosen null.
            if (remembered.equals(links.first.getFirst().label)) {
                chosen = links.first;
            } else if (remembered.equals(links.second.getFirst().label)) {
                chosen = links.second;
            }
            if (chosen != null) {
                // The Triple's second value becomes the web view's title. The link's URL has its
                // operator, language and player placeholders filled in by
                // Configuration.replaceURLParameter before it is routed.
                Entry esports = new Entry().forEsportsWebView(chosen.getSecond(), Configuration.replaceURLParameter(chosen.getFirst().link, user));
                router.route(esports.uri, esports.args);
            } else {
                // No remembered choice matches, which includes first use, so the dialog receives
                // both links and lets the player pick.
                EsportsDialog.newInstance(links).show(getFragmentManager(), EsportsDialog.class.getSimpleName());
            }
        } else if (entry.getTag() != null) {
            // Any other tag is treated as an event object and posted on the bus unchanged.
            bus.post(entry.getTag());
        } else {
            router.route(entry.uri, entry.args);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items the activity or an earlier fragment added, so main_menu's
        // items are not duplicated.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);

        final MenuItem item = menu.findItem(R.id.action_announcement);
        final View notificationBadge = item.getActionView();

        badge = (TextView) notificationBadge.findViewById(R.id.badge);

        // A menu item with a custom action view takes its own taps, so those taps are forwarded to
        // onOptionsItemSelected to follow the same path as a normal item selection.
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
                // The announcement action is only announced on the bus, and returning true marks
                // the selection as handled.
                bus.post(new EventAnnouncementClick());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports, container, false);
        // No generated binding exists for this class, so the list is looked up directly.
        recyclerViewEx = (RecyclerViewEx) view.findViewById(R.id.sportsEntries);

        // The adapter starts with an empty list; setData in the response callback is the only
        // thing that fills it.
        adapter = new SportsAdapter(getContext(), new ArrayList<Sports>(), this, user);
        recyclerViewEx.setAdapter(adapter);

        // Without this call onCreateOptionsMenu never runs, and badge stays unset.
        setHasOptionsMenu(true);

        // A network failure, an unsuccessful response and a null body all end in
        // showLoadListFailed.
        enqueueForView(nativeService.loadSports(), new Callback<SportsResponse>() {
            @Override
            public void onFailure(Call<SportsResponse> call, Throwable t) {
                t.printStackTrace();
                showLoadListFailed();
            }

            @Override
            public void onResponse(Call<SportsResponse> call, Response<SportsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A status of -6 goes to the session-expiry path instead of showing data.
                    if (response.body().getResponseUserStatus() != null && response.body().getResponseUserStatus().getStatus() != null && response.body().getResponseUserStatus().getStatus() == -6) {
                        if (getActivity() instanceof FrameActivity) {
                            ((FrameActivity) getActivity()).onSessionExpired();
                        }
                    } else {
                        List<Sports> data = response.body().getResponseData();
                        // A successful response with null data leaves the list as it was and
                        // reports no failure.
                        if (data != null) adapter.setData(data);
                    }
                } else {
                    showLoadListFailed();
                }
            }
        });

        return view;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }
}
