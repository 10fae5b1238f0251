/*
 * Supplies Dagger with member injection for SideMenuActivity. attach looks up the User and Otto
 * Bus bindings plus the BaseActivity members binding, and getDependencies reports all three so the
 * graph can link them. injectMembers fills the two fields, then hands the object to the parent
 * binding. attach must run before injectMembers, because the binding fields stay null until then.
 */
package gameplay.casinomobile.core;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class SideMenuActivity$$InjectAdapter extends Binding<SideMenuActivity> {
  private Binding<User> mPlayer;
  private Binding<Bus> bus;
  private Binding<BaseActivity> supertype;

  public SideMenuActivity$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.core.SideMenuActivity", false, SideMenuActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", SideMenuActivity.class, SideMenuActivity$$InjectAdapter.class.getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SideMenuActivity.class, SideMenuActivity$$InjectAdapter.class.getClassLoader());
    // Requests BaseActivity's members binding rather than a constructed instance, with
    // mustHaveInjections false and library true.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/gameplay.casinomobile.core.BaseActivity", SideMenuActivity.class, SideMenuActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SideMenuActivity object) {
    object.mPlayer = mPlayer.get();
    object.bus = bus.get();
    // Runs after this class's own fields are set, so the superclass's injected members are filled
    // through its own binding.
    supertype.injectMembers(object);
  }
}
