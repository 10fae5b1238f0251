/*
 * Shows announcements grouped by category in an expandable list and can open the group that holds
 * one given announcement. onCreateView binds the list, attaches an empty adapter and starts an
 * async fetch through NativeService. When a 200 response with a body arrives, the categories go to
 * the adapter and the groups holding idToExpand are opened. The close menu action posts
 * EventAnnouncementClose on the injected Bus instead of closing anything itself. Callers pass the
 * target id through makeArgs.
 */
package gameplay.casinomobile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Announcement;
import gameplay.casinomobile.data.model.AnnouncementResponse;
import gameplay.casinomobile.data.model.Category;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventAnnouncementClose;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.ui.adapter.AnnouncementAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementFragment extends BaseFragment {
    public static final String TAG = AnnouncementFragment.class.getSimpleName();

    public static final String PARAMS_ID = "PARAMS_ID";

    @BindView(R.id.entries)
    ExpandableListView expandedListView;

    @Inject
    User user;
    @Inject
    Bus bus;
    @Inject
    NativeService nativeService;

    private AnnouncementAdapter adapter;
    /**
     * Id of the announcement whose group is opened after loading; it stays 0 when no PARAMS_ID
     * argument is given.
     */
    long idToExpand;

    public static AnnouncementFragment newInstance() {
        return new AnnouncementFragment();
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.menu_announcement);
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears menu items added elsewhere before inflating this fragment's own menu, so only its
        // actions show.
        menu.clear();
        inflater.inflate(R.menu.announcement_menu, menu);
        final MenuItem closeItem = menu.findItem(R.id.action_close);
        // The close item uses a custom action view, which does not trigger the menu callback by
        // itself, so its click is routed to onOptionsItemSelected here.
        closeItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(closeItem);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        ButterKnife.bind(this, view);

        adapter = new AnnouncementAdapter(getActivity(), new ArrayList<Category>());
        expandedListView.setAdapter(adapter);
        // enqueue returns at once, and Retrofit delivers the response on the main thread after
        // this method returns, so idToExpand, read below, is already set when expandGroupGivenId
        // runs.
        loadAnnoucements();

        Bundle args = getArguments();
        if (null != args) {
            if (args.containsKey(PARAMS_ID)) {
                idToExpand = args.getLong(PARAMS_ID);
            }
        }
        // Without this, onCreateOptionsMenu is never called and the close action does not appear.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_close:
                bus.post(new EventAnnouncementClose());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void loadAnnoucements() {
        nativeService.loadAnnoucements().enqueue(new Callback<AnnouncementResponse>() {
            @Override
            public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {
                // Only status 200 with a non-null body updates the list; other codes and network
                // failures leave it empty.
                if (response.code() == 200) {
                    if (null != response.body()) {
                        List<Category> categories = response.body().data.categories;
                        adapter.setData(categories);
                        expandGroupGivenId(categories);
                    }
                } else {
                    response.message();
                }
            }

            @Override
            public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the arguments bundle that onCreateView reads to choose the group to expand.
     */
    public static Bundle makeArgs(long idToExpand) {
        Bundle bundle = new Bundle();
        bundle.putLong(PARAMS_ID, idToExpand);
        return bundle;
    }

    /**
     * Scans every category and expands each one holding an announcement whose id equals
     * idToExpand. The break ends only the inner scan, so matches in later categories still expand
     * them. With the default id 0, a group opens only if some announcement has id 0.
     */
    private void expandGroupGivenId(final List<Category> categories) {
        for (int i = 0; i < categories.size(); i++) {
            for (Announcement announcement : categories.get(i).announcements) {
                if (announcement.id == idToExpand) {
                    expandedListView.expandGroup(i);
                    break;
                }
            }
        }
    }

}
