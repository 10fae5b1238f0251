/*
 * Injects the Bus and User dependencies into an existing LobbyCoverflow for Dagger. attach looks
 * up both bindings through the linker, getDependencies reports them as member-injection needs, and
 * injectMembers copies their current values into the view's fields, so attach must run first.
 */
package gameplay.casinomobile.controls.lobby;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class LobbyCoverflow$$InjectAdapter extends Binding<LobbyCoverflow> {

  private Binding<Bus> mBus;
  private Binding<User> mPlayer;

  public LobbyCoverflow$$InjectAdapter() {
    // Only a members key is given and no provide key, so this binding fills the fields of a view
    // that already exists rather than creating one.
    super(null, "members/gameplay.casinomobile.controls.lobby.LobbyCoverflow", false, LobbyCoverflow.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LobbyCoverflow.class, LobbyCoverflow$$InjectAdapter.class.getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", LobbyCoverflow.class, LobbyCoverflow$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(mBus);
    injectBindings.add(mPlayer);
  }

  @Override
  public void injectMembers(LobbyCoverflow object) {
    object.mBus = mBus.get();
    object.mPlayer = mPlayer.get();
  }

}
