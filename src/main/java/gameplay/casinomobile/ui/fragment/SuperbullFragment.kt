/*
 * Shows a list of Superbull entries in a recycler view and sends each tapped entry either onto the
 * event bus or through the router. onCreateView binds the views, gives the adapter an empty list
 * and then starts the load; the callback later fills the adapter, ends the session, or reports a
 * failure. The options menu inflates an announcement item, keeps its badge view in `badge` and
 * updates it from bus events. onActivityCreated hides the host activity's progress bar and
 * replaces the injected router with the activity's own.
 */
package gameplay.casinomobile.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import gameplay.casinomobile.R
import gameplay.casinomobile.controls.custom.RecyclerViewEx
import gameplay.casinomobile.data.model.Superbull
import gameplay.casinomobile.data.model.SuperbullResponse
import gameplay.casinomobile.data.remote.NativeService
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.events.EventAnnouncementClick
import gameplay.casinomobile.events.EventBadgeUpdate
import gameplay.casinomobile.events.EventCloseSlotGame
import gameplay.casinomobile.home.Entry
import gameplay.casinomobile.navigation.BaseFragment
import gameplay.casinomobile.navigation.FrameActivity
import gameplay.casinomobile.navigation.Router
import gameplay.casinomobile.ui.adapter.SuperbullAdapter

import java.util.ArrayList

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuperbullFragment : BaseFragment(), SuperbullAdapter.EntryClickListener {

    @Inject lateinit var bus: Bus
    @Inject lateinit var router: Router
    @Inject lateinit var user: User
    @Inject lateinit var nativeService: NativeService

    /**
     * Serves as both the fragment name and the log tag.
     */
    private val TAG = SuperbullFragment::class.java.simpleName

    private var adapter: SuperbullAdapter? = null
    /**
     * Set only in onCreateOptionsMenu; onBadgeUpdate dereferences it with !!, so a badge event
     * that arrives before the menu is built throws.
     */
    private var badge: TextView? = null

    @BindView(R.id.sportsEntries) lateinit var recyclerViewEx: RecyclerViewEx
    override fun getFragmentName(): String {
        return TAG
    }

    override fun getNavBarTitle(): String {return getString(R.string.menu_superbull)}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if(activity is FrameActivity) {
            (activity as FrameActivity).findViewById<View>(R.id.progress_bar).visibility = View.INVISIBLE
            // Overwrites the injected router, so routes from onClick go through the hosting
            // FrameActivity's instance. When the host is not a FrameActivity, the injected router
            // is kept.
            router = (activity as FrameActivity).routerInstance
        }
    }
    @Subscribe
    fun onBadgeUpdate(evt: EventBadgeUpdate) {
        // Hidden badges use GONE, so they take no space in the action view.
        badge!!.visibility = if (evt.isVisible) View.VISIBLE else View.GONE
    }

    override fun onClick(entry: Entry) {
        // A tagged entry posts its tag object on the bus and skips routing. An untagged entry is
        // routed by its uri and args.
        if (entry.tag != null) {
            bus.post(entry.tag)
        } else
            router.route(entry.uri, entry.args)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first stops this fragment's items from stacking on items already added to the
        // same menu.
        menu!!.clear()
        inflater!!.inflate(R.menu.main_menu, menu)

        val item = menu.findItem(R.id.action_announcement)
        val actionView = item.actionView
        // Cast with TextView?, so a missing R.id.badge leaves badge null instead of failing the
        // cast.
        badge = actionView.findViewById<View>(R.id.badge) as TextView?
        actionView.setOnClickListener { onOptionsItemSelected(item) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_sports, container, false)

        unbinder = ButterKnife.bind(this, view)

        // The list starts empty and is filled only when the load responds. container!! throws if
        // the fragment is added without a parent view.
        adapter = SuperbullAdapter(container!!.context, ArrayList<Superbull>(), this, user)
        recyclerViewEx.adapter = adapter
        setHasOptionsMenu(true)

        enqueueForView(nativeService.loadSuperbull(), object : Callback<SuperbullResponse> {
            override fun onResponse(call: Call<SuperbullResponse>, response: Response<SuperbullResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    // The user status is checked before any data is used. A null status object or
                    // a null status skips the check and goes on to read the data.
                    if (response.body()!!.responseUserStatus != null && response.body()!!.responseUserStatus!!.status != null) {
                        val status = response.body()!!.responseUserStatus!!.status
                        // -6 means the session has expired
                        if (status == -6) {
                            if (activity is FrameActivity) {
                                (activity as FrameActivity).onSessionExpired()
                            }
                            // Returning here skips setData, so the list stays empty once the
                            // session has ended.
                            return
                        }
                    }

                    val betCategoryList = response.body()!!.responseData
                    // A successful body whose responseData is null leaves the list empty and shows
                    // no error.
                    if (betCategoryList != null) adapter!!.setData(betCategoryList)
                } else {
                    // A non-2xx response or empty body leaves the list empty, is logged, and the user is told.
                    Log.e(TAG, response.message())
                    showLoadListFailed()
                }
            }

            // Network or conversion failures also leave the list empty and show the same failure
            // message.
            override fun onFailure(call: Call<SuperbullResponse>?, t: Throwable) {
                t.printStackTrace()
                showLoadListFailed()
            }
        })

        // Posted every time the view is created, including when it is rebuilt from the back stack.
        bus.post(EventCloseSlotGame())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // item!! throws if the framework passes a null item.
        when (item!!.itemId) {
            R.id.action_announcement -> {
                bus.post(EventAnnouncementClick())
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun displayNavBar() = true
    override fun displayBottomNavBar() = true
    /**
     * Returning null means this fragment supplies no drawer items of its own.
     */
    override fun getMenus(): List<IDrawerItem<*, *>>? {
        return null
    }
}
