package gameplay.casinomobile.controls.history;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

/**
 * Injection adapter for {@link HistoriesListPage}
 * instances.
 */
public final class HistoriesListPage$$InjectAdapter extends Binding<HistoriesListPage> {

    // Injection Adapter Members.
    private Binding<User> mPlayer;
    private Binding<Bus> mBus;

    public HistoriesListPage$$InjectAdapter() {
        super("gameplay.casinomobile.controls.history.HistoriesListPage", "members/gameplay.casinomobile.controls.history.HistoriesListPage", false, HistoriesListPage.class);
    }

    /**
     * Resolves the bindings this adapter depends on.
     */
    @Override
    public void attach(Linker linker) {
        // Both bindings are resolved by type-name key, with this page recorded as the requester.
        mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", HistoriesListPage.class, HistoriesListPage$$InjectAdapter.class.getClassLoader());
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HistoriesListPage.class, HistoriesListPage$$InjectAdapter.class.getClassLoader());
    }

    /**
     * Registers the bindings injected as members.
     *
     * @param getBindings           a working set of injections that the current binding requires.
     * @param injectMembersBindings Binding of members that are injected directly.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are field injections, so they go into the members set and not into getBindings.
        injectMembersBindings.add(mPlayer);
        injectMembersBindings.add(mBus);
    }

    /**
     * @return a fully-injected instance of {@link HistoriesListPage}
     */
    @Override
    public HistoriesListPage get() {
        // The page is constructed plainly and then filled in by injectMembers.
        HistoriesListPage result    = new HistoriesListPage();
        injectMembers(result);
        return result;
    }

    /**
     * @param object Previously fetched object instance whose fields get
     *               injected.
     */
    @Override
    public void injectMembers(HistoriesListPage object) {
        object.mPlayer = mPlayer.get();
        // This overwrites any bus given through newInstance.
        object.mBus = mBus.get();
    }

}
