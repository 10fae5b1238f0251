package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A per-type factory which creates injectable bindings.
 */
public final class HelpsFragment$$InjectAdapter extends Binding<HelpsFragment> {
  /**
   * Binding for the injected Bus field; it is null until attach runs.
   */
  private Binding<Bus> bus;

  public HelpsFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.HelpsFragment", "members/gameplay.casinomobile.controls.HelpsFragment", false, HelpsFragment.class);
  }

  /**
   * Requests the binding for the bus from the linker.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The Bus is requested by its class-name key, with HelpsFragment as the requesting type.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HelpsFragment.class, HelpsFragment$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set1) {
    // get uses the no-argument constructor, so the bus is a field dependency only and goes into
    // set1 alone.
    set1.add(bus);
  }

  /**
   * Returns a new injectable instance, with injections performed.
   */
  @Override @SuppressWarnings({ "UnnecessaryLocalVariable", "UnnecessaryLocalVariableFromCallToSuperType" })
  public HelpsFragment get() {
    HelpsFragment result = new HelpsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Initialize a (new) instance's injectable members.
   */
  @Override @SuppressWarnings({ "UnnecessaryLocalVariable", "UnnecessaryLocalVariableFromCallToSuperType" })
  public void injectMembers(HelpsFragment existing) {
    // This needs attach to have run first, otherwise bus is still null.
    existing.bus = bus.get();
  }

}
