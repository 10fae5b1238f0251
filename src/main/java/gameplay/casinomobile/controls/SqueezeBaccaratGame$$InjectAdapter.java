package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection Adapter used internally by Dagger to inject the dependencies to the SqueezeBaccaratGame class.
 */
public final class SqueezeBaccaratGame$$InjectAdapter extends Binding<SqueezeBaccaratGame> {
  private Binding<Bus> mBus;
  private Binding<BaccaratGame> supertype;

  public SqueezeBaccaratGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.SqueezeBaccaratGame", false, SqueezeBaccaratGame.class);
  }

  /**
   * Attach method called by dagger to attach the Dependencies of the SqueezeBaccaratGame.
   * @param linker it is used to link your object to their requested dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The Bus binding is required, since the constructor registers on it right after inject().
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SqueezeBaccaratGame.class, SqueezeBaccaratGame$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<BaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.BaccaratGame", SqueezeBaccaratGame.class, SqueezeBaccaratGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Method called to Retrieve the Dependencies of the SqueezeBaccaratGame.
   * @param getBindings it is used to retrieve your object dependencies.
   * @param injectMembersBindings bindings used for member injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed as member-injection dependencies, so the graph checks the bus and
    // the base class members together.
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Method used to inject the Members of the SqueezeBaccaratGame.
   * @param object Object with Members to be injected.
   */
  @Override public void injectMembers(SqueezeBaccaratGame object) {
    // The own field is set first, then the base class members are injected.
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }

}
