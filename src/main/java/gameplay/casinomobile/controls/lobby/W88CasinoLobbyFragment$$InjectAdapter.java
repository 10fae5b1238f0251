/*
 * Wires W88CasinoLobbyFragment into Dagger 1's object graph. attach asks the Linker for one
 * binding per injected field, plus the BaseFragment members binding. getDependencies reports all
 * of these as members-injection dependencies. injectMembers pulls a value from each binding into
 * the fragment's package-visible fields, then hands the same object to the supertype binding. get
 * builds a fragment with the no-arg constructor and runs that injection. attach must run before
 * injectMembers or get, because until then every binding field is null.
 */
package gameplay.casinomobile.controls.lobby;

/**
 * A binding representing an object's inject fields.
 */
public final class W88CasinoLobbyFragment$$InjectAdapter extends dagger.internal.Binding<gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment> {

    private dagger.internal.Binding<com.squareup.otto.Bus> bus;
    private dagger.internal.Binding<gameplay.casinomobile.net.Client> client;
    private dagger.internal.Binding<gameplay.casinomobile.domains.User> mPlayer;
    private dagger.internal.Binding<gameplay.casinomobile.navigation.Router> router;
    private dagger.internal.Binding<gameplay.casinomobile.navigation.BaseFragment> supertype;

    public W88CasinoLobbyFragment$$InjectAdapter() {
        // Registers under the plain class key and the "members/" key and is not a singleton
        // (false), so every get call builds a new fragment.
        super("gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment", false, gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(dagger.internal.Linker linker) {
        bus = (dagger.internal.Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment.class, getClass().getClassLoader());
        client = (dagger.internal.Binding<gameplay.casinomobile.net.Client>) linker.requestBinding("gameplay.casinomobile.net.Client", gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment.class, getClass().getClassLoader());
        mPlayer = (dagger.internal.Binding<gameplay.casinomobile.domains.User>) linker.requestBinding("gameplay.casinomobile.domains.User", gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment.class, getClass().getClassLoader());
        router = (dagger.internal.Binding<gameplay.casinomobile.navigation.Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment.class, getClass().getClassLoader());
        // The "members/" key returns BaseFragment's field injector rather than a provider, and the
        // false flag allows BaseFragment to have no @Inject fields of its own.
        supertype = (dagger.internal.Binding<gameplay.casinomobile.navigation.BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve a list of this element's dependency bindings.
     */
    @Override
    public void getDependencies(java.util.Set<dagger.internal.Binding<?>> get, java.util.Set<dagger.internal.Binding<?>> injectMembers) {
        // Only the members set is filled. The get set stays empty because construction uses the
        // no-arg constructor and needs no bindings.
        injectMembers.add(bus);
        injectMembers.add(client);
        injectMembers.add(mPlayer);
        injectMembers.add(router);
        injectMembers.add(supertype);
    }

    /**
     * Injects members of an instance according to its bindings.
     */
    @Override
    public void injectMembers(gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment object) {
        object.bus = bus.get();
        object.client = client.get();
        object.mPlayer = mPlayer.get();
        object.router = router.get();
        // The subclass fields are set first and BaseFragment's own fields second, through its
        // binding, so both levels end up injected on the same object.
        supertype.injectMembers(object);
    }

    /**
     * Used internally to create instance.
     */
    @Override
    public gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment get() {
        gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment result = new gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment();
        injectMembers(result);
        return result;
    }

}
