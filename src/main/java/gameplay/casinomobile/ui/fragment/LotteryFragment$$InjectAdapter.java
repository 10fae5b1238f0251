/*
 * Lets Dagger build LotteryFragment instances and inject their Router, User, Bus and NativeService
 * fields. attach asks the Linker for one Binding per dependency plus the members binding of
 * BaseFragment. getDependencies lists them as members-injection dependencies. injectMembers copies
 * each value into the fragment before handing it to the BaseFragment binding. get constructs a
 * fresh fragment and injects it, so attach must have run first.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

/**
 * @see LotteryFragment
 */
public final class LotteryFragment$$InjectAdapter extends Binding<LotteryFragment> {
    private Binding<Router> router;
    private Binding<User> user;
    private Binding<Bus> bus;
    /**
     * This is the only dependency that differs from the GpiLotteryFragment adapter, where
     * AnalyticsAdapter takes its place.
     */
    private Binding<NativeService> nativeService;
    private Binding<BaseFragment> supertype;

    public LotteryFragment$$InjectAdapter() {
        super("gameplay.casinomobile.ui.fragment.LotteryFragment", "members/gameplay.casinomobile.ui.fragment.LotteryFragment", false, LotteryFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", LotteryFragment.class, LotteryFragment$$InjectAdapter.class.getClassLoader());
        user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", LotteryFragment.class, LotteryFragment$$InjectAdapter.class.getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LotteryFragment.class, LotteryFragment$$InjectAdapter.class.getClassLoader());
        nativeService = (Binding<NativeService>) linker.requestBinding("gameplay.casinomobile.data.remote.NativeService", LotteryFragment.class, LotteryFragment$$InjectAdapter.class.getClassLoader());
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", LotteryFragment.class, LotteryFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All dependencies go into the members-injection set and none into getBindings, because
        // the fragment is built with its no-argument constructor.
        injectMembersBindings.add(router);
        injectMembersBindings.add(user);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(nativeService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public LotteryFragment get() {
        LotteryFragment result = new LotteryFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LotteryFragment object) {
        object.router = router.get();
        object.user = user.get();
        object.bus = bus.get();
        object.nativeService = nativeService.get();
        // The superclass fields are filled last, after the four LotteryFragment fields have been
        // assigned.
        supertype.injectMembers(object);
    }

}
