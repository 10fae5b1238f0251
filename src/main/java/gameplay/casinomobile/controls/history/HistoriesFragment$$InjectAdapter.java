package gameplay.casinomobile.controls.history;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection adapter for {@link gameplay.casinomobile.controls.history.HistoriesFragment}
 * instances.
 */
public final class HistoriesFragment$$InjectAdapter extends Binding<HistoriesFragment> {

    // Injection Adapter Members.
    private Binding<Bus> mBus;

    public HistoriesFragment$$InjectAdapter() {
        super("gameplay.casinomobile.controls.history.HistoriesFragment", "members/gameplay.casinomobile.controls.history.HistoriesFragment", false, HistoriesFragment.class);
    }

    /**
     * Resolves the bindings this adapter depends on.
     */
    @Override
    public void attach(Linker linker) {
        // The Bus binding is looked up by its class-name key, with the fragment recorded as the
        // requester.
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HistoriesFragment.class, HistoriesFragment$$InjectAdapter.class.getClassLoader());
    }

    /**
     * Registers the bindings injected as members.
     *
     * @param getBindings           a working set of injections that the current binding requires.
     * @param injectMembersBindings Binding of members that are injected directly.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Bus is set on a field, not passed to a constructor, so it goes into the members set.
        injectMembersBindings.add(mBus);
    }

    /**
     * @return a fully-injected instance of {@link HistoriesFragment}
     */
    @Override
    public HistoriesFragment get() {
        // The fragment is built plainly and gets its Bus only through injectMembers.
        HistoriesFragment result    = new HistoriesFragment();
        injectMembers(result);
        return result;
    }

    /**
     * @param object Previously fetched object instance whose fields get
     *               injected.
     */
    @Override
    public void injectMembers(HistoriesFragment object) {
        // Each injection reads the Bus from the resolved binding.
        object.mBus = mBus.get();
    }

}
