/*
 * Dagger binding that creates and fills a GoodRoadGameFragment. The constructor registers the
 * fragment's key and members key, attach asks the Linker for the Client and User bindings, and
 * getDependencies reports both as member-injection needs. get constructs the fragment and routes
 * it through injectMembers.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class GoodRoadGameFragment$$InjectAdapter extends Binding<GoodRoadGameFragment> {
  private Binding<Client> mClient;
  private Binding<User> mPlayer;

  public GoodRoadGameFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment", "members/gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment", false, GoodRoadGameFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // attach must run before get or injectMembers, since until then both binding fields are null
    // and the assignments at the end would fail.
    mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", GoodRoadGameFragment.class, getClass().getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", GoodRoadGameFragment.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(mPlayer);
  }

  @Override public GoodRoadGameFragment get() {
    GoodRoadGameFragment result = new GoodRoadGameFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(GoodRoadGameFragment object) {
    object.mClient = mClient.get();
    object.mPlayer = mPlayer.get();
  }
}
