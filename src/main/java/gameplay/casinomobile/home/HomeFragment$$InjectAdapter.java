/*
 * Builds HomeFragment instances for Dagger and fills their @Inject fields. attach must run first:
 * it asks the Linker for the User, Router and Bus bindings and for BaseFragment's members binding.
 * getDependencies then reports all four as members-injection dependencies. get creates a fragment
 * with the no-argument constructor and passes it to injectMembers, which assigns this class's
 * three fields and then lets the BaseFragment binding inject the inherited ones.
 */
package gameplay.casinomobile.home;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

/**
 * Injects the {@code @Inject} fields of gameplay.casinomobile.home.HomeFragment and its supertype.
 */
public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment> {
  private Binding<User> user;
  private Binding<Router> router;
  private Binding<Bus> bus;
  private Binding<BaseFragment> supertype;

  public HomeFragment$$InjectAdapter() {
    // Registered under both a provide key and a "members/" key, and not as a singleton, so each
    // get call returns a new fragment.
    super("gameplay.casinomobile.home.HomeFragment", "members/gameplay.casinomobile.home.HomeFragment", false, HomeFragment.class);
  }

  /**
   * Used internally to initialize the fields of this adapter.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", HomeFragment.class, HomeFragment$$InjectAdapter.class.getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", HomeFragment.class, HomeFragment$$InjectAdapter.class.getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HomeFragment.class, HomeFragment$$InjectAdapter.class.getClassLoader());
    // The "members/" key requests BaseFragment's field injector rather than a provider of
    // BaseFragment instances.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", HomeFragment.class, HomeFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally to acquire the dependencies of gameplay.casinomobile.home.HomeFragment.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(user);
    injectMembersBindings.add(router);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, fully-injected gameplay.casinomobile.home.HomeFragment.
   */
  @Override
  public HomeFragment get() {
    HomeFragment result = new HomeFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields of {@code object}, then those of its supertype.
   */
  @Override
  public void injectMembers(HomeFragment object) {
    object.user = user.get();
    object.router = router.get();
    object.bus = bus.get();
    // Inherited fields are injected after this class's own three fields.
    supertype.injectMembers(object);
  }
}
