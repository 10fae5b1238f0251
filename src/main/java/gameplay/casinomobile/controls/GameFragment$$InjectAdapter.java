/*
 * Dagger 1 binding that builds and fills a GameFragment. attach asks the linker for the bindings
 * of Bus, User, Client and Router, and for the members binding of BaseFragment. get constructs the
 * fragment and passes it to injectMembers, which copies one value from each binding into the
 * fragment's fields and then lets the base binding fill the inherited fields. attach must run
 * before get or injectMembers, because every binding field starts null.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class GameFragment$$InjectAdapter extends Binding<GameFragment> {
    private Binding<Bus> bus;
    private Binding<User> mPlayer;
    private Binding<Client> mClient;
    private Binding<Router> router;
    private Binding<BaseFragment> supertype;

    public GameFragment$$InjectAdapter() {
        // The first key is used when the fragment is provided and the "members/" key when only its
        // fields are injected; false marks the binding as not a singleton.
        super("gameplay.casinomobile.controls.GameFragment", "members/gameplay.casinomobile.controls.GameFragment", false, GameFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GameFragment.class, getClass().getClassLoader());
        mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", GameFragment.class, getClass().getClassLoader());
        mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", GameFragment.class, getClass().getClassLoader());
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", GameFragment.class, getClass().getClassLoader());
        // The "members/" key asks for the base class's field injection, not for a way to construct
        // a BaseFragment.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", GameFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings go into the members-injection set, and the get() set stays empty.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(mPlayer);
        injectMembersBindings.add(mClient);
        injectMembersBindings.add(router);
        injectMembersBindings.add(supertype);
    }

    @Override
    public GameFragment get() {
        GameFragment result = new GameFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GameFragment object) {
        object.bus = bus.get();
        object.mPlayer = mPlayer.get();
        object.mClient = mClient.get();
        object.router = router.get();
        // The base class's fields are injected after this class's own four.
        supertype.injectMembers(object);
    }
}
