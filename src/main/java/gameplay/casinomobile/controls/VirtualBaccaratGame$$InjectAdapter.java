/*
 * Dagger adapter that fills the game's injected members: attach resolves the event-bus binding and
 * the BaccaratGame members binding, getDependencies reports both, and injectMembers sets mBus
 * before handing the inherited fields to the supertype binding.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VirtualBaccaratGame$$InjectAdapter extends Binding<VirtualBaccaratGame> {
  private Binding<Bus> mBus;
  private Binding<BaccaratGame> supertype;

  public VirtualBaccaratGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.VirtualBaccaratGame", false, VirtualBaccaratGame.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualBaccaratGame.class, VirtualBaccaratGame$$InjectAdapter.class.getClassLoader());
    // Requests the parent's members binding so fields declared on BaccaratGame are filled by it;
    // injectMembers relies on attach having run first.
    supertype = (Binding<BaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.BaccaratGame", VirtualBaccaratGame.class, VirtualBaccaratGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VirtualBaccaratGame object) {
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }
}
