/*
 * Dagger binding that creates AnnouncementFragment and injects its fields. attach asks the Linker
 * for the User, Bus and NativeService bindings and for the BaseFragment members binding.
 * getDependencies reports all four as member-injection dependencies, and get builds a fragment and
 * injects it. attach must run before get or injectMembers, because the binding fields are null
 * until then.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;

import java.util.Set;

/**
 * A binding for {@code members/gameplay.casinomobile.ui.fragment.AnnouncementFragment} and its injected members.
 */
public final class AnnouncementFragment$$InjectAdapter extends Binding<AnnouncementFragment> {
  private Binding<User> user;

  private Binding<Bus> bus;

  private Binding<NativeService> nativeService;

  private Binding<BaseFragment> supertype;

  public AnnouncementFragment$$InjectAdapter() {
    // The second key, with the members/ prefix, names member injection, and false marks the
    // binding as not a singleton.
    super("gameplay.casinomobile.ui.fragment.AnnouncementFragment", "members/gameplay.casinomobile.ui.fragment.AnnouncementFragment", false, AnnouncementFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", AnnouncementFragment.class, AnnouncementFragment$$InjectAdapter.class.getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AnnouncementFragment.class, AnnouncementFragment$$InjectAdapter.class.getClassLoader());
    nativeService = (Binding<NativeService>) linker.requestBinding("gameplay.casinomobile.data.remote.NativeService", AnnouncementFragment.class, AnnouncementFragment$$InjectAdapter.class.getClassLoader());
    // The supertype is requested by its members key, so it injects BaseFragment's own fields into
    // an existing object rather than providing a new instance.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", AnnouncementFragment.class, AnnouncementFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(nativeService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AnnouncementFragment get() {
    AnnouncementFragment result = new AnnouncementFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AnnouncementFragment object) {
    object.user = user.get();
    object.bus = bus.get();
    object.nativeService = nativeService.get();
    // Fields declared on this class are set first, then the superclass binding injects the
    // inherited ones into the same object.
    supertype.injectMembers(object);
  }

}
