/*
 * Supplies LobbyLimitSelector instances to a Dagger 1 object graph and fills their Bus and User
 * fields. attach has to run first, because it resolves the two bindings that get and injectMembers
 * read. get builds the dialog with the no-argument constructor and then injects it.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class LobbyLimitSelector$$InjectAdapter extends Binding<LobbyLimitSelector> {
  private Binding<Bus> mBus;
  private Binding<User> mPlayer;

  public LobbyLimitSelector$$InjectAdapter() {
    super("gameplay.casinomobile.controls.lobby.LobbyLimitSelector", "members/gameplay.casinomobile.controls.lobby.LobbyLimitSelector", false, LobbyLimitSelector.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each request names LobbyLimitSelector as the class that requires the binding.
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LobbyLimitSelector.class, getClass().getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", LobbyLimitSelector.class, getClass().getClassLoader());
  }

  /**
   * Both dependencies go into the members-injection set, not the get set, because they are field
   * injections rather than constructor arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mPlayer);
  }

  @Override public LobbyLimitSelector get() {
    LobbyLimitSelector result = new LobbyLimitSelector();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LobbyLimitSelector object) {
    object.mBus = mBus.get();
    object.mPlayer = mPlayer.get();
  }

}
