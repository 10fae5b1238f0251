package gameplay.casinomobile.controls.lobby;

/**
 * A binding representing an object's inject fields.
 */
public final class W88SlotLobbyFragment$$InjectAdapter extends dagger.internal.Binding<gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment> {

    /**
     * Only bus and client are bound. This fragment extends Fragment directly, so there is no
     * supertype binding.
     */
    private dagger.internal.Binding<com.squareup.otto.Bus> bus;
    private dagger.internal.Binding<gameplay.casinomobile.net.Client> client;

    public W88SlotLobbyFragment$$InjectAdapter() {
        // The provide key is the class name and the members key adds "members/". The class itself
        // is the requester.
        super("gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment", false, gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(dagger.internal.Linker linker) {
        // Keys are fully qualified type names, resolved with this class's loader.
        bus = (dagger.internal.Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment.class, getClass().getClassLoader());
        client = (dagger.internal.Binding<gameplay.casinomobile.net.Client>) linker.requestBinding("gameplay.casinomobile.net.Client", gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment.class, getClass().getClassLoader());
    }

    /**
     * Used internally to retrieve a list of this element's dependency bindings.
     */
    @Override
    public void getDependencies(java.util.Set<dagger.internal.Binding<?>> get, java.util.Set<dagger.internal.Binding<?>> injectMembers) {
        // Get stays empty because the fragment uses its no-arg constructor.
        injectMembers.add(bus);
        injectMembers.add(client);
    }

    /**
     * Injects members of an instance according to its bindings.
     */
    @Override
    public void injectMembers(gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment object) {
        // Needs these fields to stay non-private.
        object.bus = bus.get();
        object.client = client.get();
    }

    /**
     * Used internally to create instance.
     */
    @Override
    public gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment get() {
        // Builds a new fragment on every call.
        gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment result = new gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment();
        injectMembers(result);
        return result;
    }

}
