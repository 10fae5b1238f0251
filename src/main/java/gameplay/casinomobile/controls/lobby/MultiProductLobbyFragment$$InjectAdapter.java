/*
 * Provides MultiProductLobbyFragment to a Dagger 1 object graph. It fills the fragment's five
 * injected fields, then delegates to the BaseFragment members binding for the inherited ones.
 * attach has to run before get or injectMembers, because it resolves every binding those methods
 * read.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class MultiProductLobbyFragment$$InjectAdapter extends Binding<MultiProductLobbyFragment> {
  private Binding<Bus> bus;
  private Binding<Client> client;
  private Binding<User> player;
  private Binding<Router> router;
  private Binding<AnalyticsAdapter> analyticsAdapter;
  /**
   * Binding for the BaseFragment part of the object. It only injects members, which is why its key
   * carries the members/ prefix.
   */
  private Binding<BaseFragment> supertype;

  public MultiProductLobbyFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment", "members/gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment", false, MultiProductLobbyFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MultiProductLobbyFragment.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", MultiProductLobbyFragment.class, getClass().getClassLoader());
    player = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", MultiProductLobbyFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", MultiProductLobbyFragment.class, getClass().getClassLoader());
    analyticsAdapter = (Binding<AnalyticsAdapter>) linker.requestBinding("gameplay.casinomobile.analytics.AnalyticsAdapter", MultiProductLobbyFragment.class, getClass().getClassLoader());
    // The trailing false and true relax this lookup for the superclass: BaseFragment need not
    // declare injected fields of its own, and it is treated as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", MultiProductLobbyFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(client);
    injectMembersBindings.add(player);
    injectMembersBindings.add(router);
    injectMembersBindings.add(analyticsAdapter);
    // Listing supertype makes the graph resolve BaseFragment's dependencies together with these
    // five.
    injectMembersBindings.add(supertype);
  }

  @Override
  public MultiProductLobbyFragment get() {
    // get uses the no-argument constructor, so a fragment obtained this way has no arguments
    // Bundle and its miniStatus stays DEFAULT.
    MultiProductLobbyFragment result = new MultiProductLobbyFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MultiProductLobbyFragment object) {
    object.bus = bus.get();
    object.client = client.get();
    object.player = player.get();
    object.router = router.get();
    object.analyticsAdapter = analyticsAdapter.get();
    // This class's fields are set first, then the BaseFragment binding fills the inherited fields
    // on the same object.
    supertype.injectMembers(object);
  }

}
