/*
 * Lets Dagger fill the injected fields of VirtualSqueezeBaccaratGame: attach looks up the Bus
 * binding and the members binding of SqueezeBaccaratGame, getDependencies reports both, and
 * injectMembers uses them on a given instance.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VirtualSqueezeBaccaratGame$$InjectAdapter extends Binding<VirtualSqueezeBaccaratGame> {
  private Binding<Bus> mBus;
  private Binding<SqueezeBaccaratGame> supertype;

  public VirtualSqueezeBaccaratGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.VirtualSqueezeBaccaratGame", false, VirtualSqueezeBaccaratGame.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualSqueezeBaccaratGame.class, VirtualSqueezeBaccaratGame$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<SqueezeBaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.SqueezeBaccaratGame", VirtualSqueezeBaccaratGame.class, VirtualSqueezeBaccaratGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VirtualSqueezeBaccaratGame object) {
    object.mBus = mBus.get();
    // Sets this class's own Bus field first, then hands the same object to the superclass binding
    // so that fields declared on SqueezeBaccaratGame are injected too.
    supertype.injectMembers(object);
  }
}
