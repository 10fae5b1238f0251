/*
 * Supplies SettingProfileFragment instances to the dependency graph. attach looks up the Client,
 * User and Bus bindings by key, and injectMembers copies their values into the fragment's fields.
 * attach has to run before get or injectMembers, because until then the binding fields are null.
 */
package gameplay.casinomobile.controls.profile;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class SettingProfileFragment$$InjectAdapter extends Binding<SettingProfileFragment> {
  private Binding<Client> mClient;
  private Binding<User> mPlayer;
  private Binding<Bus> bus;

  public SettingProfileFragment$$InjectAdapter() {
    // Registers under both the plain key and the members key, not as a singleton, so get builds a
    // new fragment on each call.
    super("gameplay.casinomobile.controls.profile.SettingProfileFragment", "members/gameplay.casinomobile.controls.profile.SettingProfileFragment", false, SettingProfileFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", SettingProfileFragment.class, SettingProfileFragment$$InjectAdapter.class.getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", SettingProfileFragment.class, SettingProfileFragment$$InjectAdapter.class.getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SettingProfileFragment.class, SettingProfileFragment$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies are reported, since the fragment is built through its
    // no-argument constructor.
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(bus);
  }

  @Override
  public SettingProfileFragment get() {
    SettingProfileFragment result = new SettingProfileFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingProfileFragment object) {
    object.mClient = mClient.get();
    object.mPlayer = mPlayer.get();
    object.bus = bus.get();
  }
}
