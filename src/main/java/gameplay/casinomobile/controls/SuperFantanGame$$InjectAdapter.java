/*
 * Fills SuperFantanGame's injected fields through Dagger's linker. attach requests a binding for
 * the Otto Bus and the members binding of the Game superclass, and getDependencies reports both as
 * member-injection dependencies. injectMembers assigns the bus and then hands the same object to
 * the Game binding, so inherited fields are filled as well. attach must run before injectMembers,
 * because both bindings are null until then.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the members of
 * {@link gameplay.casinomobile.controls.SuperFantanGame}.
 */
public final class SuperFantanGame$$InjectAdapter extends Binding<SuperFantanGame> {
  private Binding<Bus> mBus;
  private Binding<Game> supertype;

  public SuperFantanGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.SuperFantanGame", false, SuperFantanGame.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SuperFantanGame.class, SuperFantanGame$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<Game>) linker.requestBinding("members/gameplay.casinomobile.controls.Game", SuperFantanGame.class, SuperFantanGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SuperFantanGame object) {
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }
}
