/*
 * Supplies GpiLotteryFragment instances to the Dagger object graph and fills their injected
 * fields. attach asks the Linker for one Binding per dependency. getDependencies reports all of
 * them as members-injection dependencies. get and injectMembers then read each binding's value
 * into the fragment. attach must run before get or injectMembers, because every Binding field is
 * null until then.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

/**
 * @see GpiLotteryFragment
 */
public final class GpiLotteryFragment$$InjectAdapter extends Binding<GpiLotteryFragment> {
    private Binding<Router> router;
    private Binding<User> user;
    private Binding<Bus> bus;
    private Binding<AnalyticsAdapter> analyticsAdapter;
    private Binding<BaseFragment> supertype;

    public GpiLotteryFragment$$InjectAdapter() {
        // The first key provides the fragment itself and the members/ key injects an existing
        // instance; false means it is not a singleton, so every get builds a new fragment.
        super("gameplay.casinomobile.ui.fragment.GpiLotteryFragment", "members/gameplay.casinomobile.ui.fragment.GpiLotteryFragment", false, GpiLotteryFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", GpiLotteryFragment.class, GpiLotteryFragment$$InjectAdapter.class.getClassLoader());
        user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", GpiLotteryFragment.class, GpiLotteryFragment$$InjectAdapter.class.getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GpiLotteryFragment.class, GpiLotteryFragment$$InjectAdapter.class.getClassLoader());
        analyticsAdapter = (Binding<AnalyticsAdapter>) linker.requestBinding("gameplay.casinomobile.analytics.AnalyticsAdapter", GpiLotteryFragment.class, GpiLotteryFragment$$InjectAdapter.class.getClassLoader());
        // This is requested by BaseFragment's members key, so only its field injection is used and
        // BaseFragment is never constructed here.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", GpiLotteryFragment.class, GpiLotteryFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(router);
        injectMembersBindings.add(user);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(analyticsAdapter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public GpiLotteryFragment get() {
        GpiLotteryFragment result = new GpiLotteryFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GpiLotteryFragment object) {
        object.router = router.get();
        object.user = user.get();
        object.bus = bus.get();
        object.analyticsAdapter = analyticsAdapter.get();
        // The superclass fields are injected after this class's four fields, on the same object.
        supertype.injectMembers(object);
    }

}
