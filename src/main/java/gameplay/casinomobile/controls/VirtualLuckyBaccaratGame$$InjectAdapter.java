/*
 * Dagger binding that fills the injected fields of an existing VirtualLuckyBaccaratGame. attach
 * resolves the Bus binding and the LuckyBaccaratGame members binding, and getDependencies reports
 * both. injectMembers sets mBus and then lets the parent binding inject the inherited fields, so
 * attach must run first.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VirtualLuckyBaccaratGame$$InjectAdapter extends Binding<VirtualLuckyBaccaratGame> {
    private Binding<Bus> mBus;
    private Binding<LuckyBaccaratGame> supertype;

    public VirtualLuckyBaccaratGame$$InjectAdapter() {
        // The null provide key and the members/ key mean this binding only injects into existing
        // objects, and false marks it non-singleton.
        super(null, "members/gameplay.casinomobile.controls.VirtualLuckyBaccaratGame", false, VirtualLuckyBaccaratGame.class);
    }

    @Override
    public void attach(Linker linker) {
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualLuckyBaccaratGame.class, getClass().getClassLoader());
        supertype = (Binding<LuckyBaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.LuckyBaccaratGame", VirtualLuckyBaccaratGame.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(VirtualLuckyBaccaratGame object) {
        object.mBus = mBus.get();
        supertype.injectMembers(object);
    }
}
