/*
 * Dagger binding that fills the injected fields of an existing Game and never constructs one,
 * since it passes a null provide key. attach() looks up the User, Client and Bus bindings through
 * the Linker, getDependencies() reports them as member-injection dependencies, and injectMembers()
 * copies their values into the Game. attach must run before injectMembers.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class Game$$InjectAdapter extends Binding<Game> {
  private Binding<User> mPlayer;
  private Binding<Client> mClient;
  private Binding<Bus> mBus;

  public Game$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.Game", false, Game.class);
  }

  @Override public void attach(Linker linker) {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", Game.class, Game$$InjectAdapter.class.getClassLoader());
    mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", Game.class, Game$$InjectAdapter.class.getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", Game.class, Game$$InjectAdapter.class.getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(mBus);
  }

  /**
   * Writes straight into Game's package-level fields, so those fields must stay non-private and
   * keep these exact names.
   */
  @Override public void injectMembers(Game object) {
    object.mPlayer = mPlayer.get();
    object.mClient = mClient.get();
    object.mBus = mBus.get();
  }
}
