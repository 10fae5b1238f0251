package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a type used in the dependency injection framework.
 */
public final class SuperThreepicturesGame$$InjectAdapter extends Binding<SuperThreepicturesGame> {
    /**
     * The game's mBus has no access modifier, so this adapter in the same package can assign it.
     */
    private Binding<Bus> mBus;
    private Binding<Game> supertype;

    public SuperThreepicturesGame$$InjectAdapter() {
        super(null, "members/gameplay.casinomobile.controls.SuperThreepicturesGame", false, SuperThreepicturesGame.class);
    }

    /**
     * Requests the bindings for the injected bus and the superclass members.
     *
     * @param l the linker
     */
    @Override
    public void attach(Linker l) {
        mBus = (Binding<Bus>) l.requestBinding("com.squareup.otto.Bus", SuperThreepicturesGame.class, SuperThreepicturesGame$$InjectAdapter.class.getClassLoader());
        supertype = (Binding<Game>) l.requestBinding("members/gameplay.casinomobile.controls.Game", SuperThreepicturesGame.class, SuperThreepicturesGame$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /**
     * Adds the member bindings to the {@code injectMembersBindings} set.
     *
     * @param getBindings the required bindings to add to.
     * @param injectMembersBindings the framework managed members bindings to add
     * to.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing is added to getBindings; this adapter only injects members and never builds the
        // game.
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(supertype);
    }

    /**
     * Injects the bus and then the superclass members of an instance.
     *
     * @param object the instance whose members to inject.
     */
    @Override
    public void injectMembers(SuperThreepicturesGame object) {
        // The bus is set before the superclass members are injected; the constructor registers it
        // on the bus right after injection.
        object.mBus = mBus.get();
        supertype.injectMembers(object);
    }

}
