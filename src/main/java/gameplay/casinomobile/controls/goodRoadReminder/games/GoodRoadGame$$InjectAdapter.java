package gameplay.casinomobile.controls.goodRoadReminder.games;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

/**
 * A binding for {@link GoodRoadGame}'s injections.
 */
public final class GoodRoadGame$$InjectAdapter extends Binding<GoodRoadGame>
{
  private Binding<User> mPlayer;
  private Binding<Client> mClient;
  private Binding<Bus> mBus;

  public GoodRoadGame$$InjectAdapter()
  {
    // This binding only injects members. It has no provide key and is not a singleton.
    super(null, "members/gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadGame", false, GoodRoadGame.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  public void attach(Linker linker)
  {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", GoodRoadGame.class, getClass().getClassLoader());
    mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", GoodRoadGame.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GoodRoadGame.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather the dependencies of the class that are annotated
   * with @Inject.
   */
  public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies)
  {
    dependencies.add(mPlayer);
    dependencies.add(mClient);
    dependencies.add(mBus);
  }

  /**
   * Used internally to inject dependencies of the given instance.
   */
  public void injectMembers(GoodRoadGame object)
  {
    object.mPlayer = mPlayer.get();
    object.mClient = mClient.get();
    object.mBus = mBus.get();
  }
}
