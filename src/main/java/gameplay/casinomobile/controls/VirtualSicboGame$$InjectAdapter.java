/*
 * Supplies members injection for VirtualSicboGame. attach looks up a binding for the Otto Bus by
 * its key and a members binding for the SicboGame parent. getDependencies reports both as
 * members-injection dependencies. injectMembers sets mBus, then hands the object to the parent
 * binding so inherited fields are filled too. attach must run before injectMembers, because both
 * bindings start out null.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VirtualSicboGame$$InjectAdapter extends Binding<VirtualSicboGame>
{
  private Binding<Bus> mBus;
  private Binding<SicboGame> supertype;

  public VirtualSicboGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.VirtualSicboGame", false,
        VirtualSicboGame.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualSicboGame.class,
        VirtualSicboGame$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<SicboGame>) linker.requestBinding("members/gameplay.casinomobile.controls.SicboGame", VirtualSicboGame.class,
        VirtualSicboGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>>
      injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(VirtualSicboGame object) {
    object.mBus = mBus.get();
    // The parent binding runs after mBus is set, so the parent's injected fields are filled on the
    // same object.
    supertype.injectMembers(object);
  }
}
