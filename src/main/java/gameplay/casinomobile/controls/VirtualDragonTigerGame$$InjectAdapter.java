/*
 * Supplies Dagger member injection for VirtualDragonTigerGame. attach resolves two bindings
 * through the linker: the Bus, and the members binding of DragonTigerGame. getDependencies reports
 * both so the linker readies them first. injectMembers then sets the bus field and hands the
 * object to the supertype binding so that inherited fields are filled too. attach must run before
 * injectMembers, because both bindings start out null.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding that injects the members of {@link VirtualDragonTigerGame}.
 */
public final class VirtualDragonTigerGame$$InjectAdapter extends Binding<VirtualDragonTigerGame> {
  private Binding<Bus> mBus;
  private Binding<DragonTigerGame> supertype;

  public VirtualDragonTigerGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.VirtualDragonTigerGame", false, VirtualDragonTigerGame.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualDragonTigerGame.class, getClass().getClassLoader());
    supertype = (Binding<DragonTigerGame>) linker.requestBinding(
        "members/gameplay.casinomobile.controls.DragonTigerGame", VirtualDragonTigerGame.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VirtualDragonTigerGame object) {
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }
}
