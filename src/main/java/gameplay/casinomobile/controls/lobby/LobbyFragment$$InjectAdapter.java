/*
 * Supplies LobbyFragment instances to Dagger and fills their injected fields. attach looks up, by
 * key, the bindings for the bus, the client, the user and the router, plus the members binding of
 * BaseFragment. getDependencies reports all five, get builds a fragment, and injectMembers sets
 * its four fields before handing it to the superclass binding. attach must run before get or
 * injectMembers, because every binding field stays null until then.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class LobbyFragment$$InjectAdapter extends Binding<LobbyFragment> {
  private Binding<Bus> bus;
  private Binding<Client> client;
  private Binding<User> mPlayer;
  private Binding<Router> router;
  private Binding<BaseFragment> supertype;

  public LobbyFragment$$InjectAdapter() {
    // The first key is used to provide the type and the second, with the members/ prefix, to
    // inject into it; false marks it as not a singleton.
    super("gameplay.casinomobile.controls.lobby.LobbyFragment", "members/gameplay.casinomobile.controls.lobby.LobbyFragment", false, LobbyFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LobbyFragment.class, getClass().getClassLoader());
    client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", LobbyFragment.class, getClass().getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", LobbyFragment.class, getClass().getClassLoader());
    router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", LobbyFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseFragment's field injector rather than a way to construct it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", LobbyFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go in the members set; the get set stays empty because the no-argument constructor
    // needs nothing.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(client);
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(router);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LobbyFragment get() {
    LobbyFragment result = new LobbyFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LobbyFragment object) {
    object.bus = bus.get();
    object.client = client.get();
    object.mPlayer = mPlayer.get();
    object.router = router.get();
    // The fields declared here are set first, then the superclass binding fills the fields
    // declared in BaseFragment.
    supertype.injectMembers(object);
  }

}
