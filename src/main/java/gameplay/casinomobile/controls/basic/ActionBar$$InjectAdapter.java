package gameplay.casinomobile.controls.basic;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code ActionBar} objects, for use with Dagger's object graph.
 */
public final class ActionBar$$InjectAdapter extends Binding<ActionBar> {
  private Binding<Bus> bus;

  public ActionBar$$InjectAdapter() {
    // The "members/" key and the null provide key make this binding inject fields only. It never
    // constructs ActionBar itself.
    super(null, "members/gameplay.casinomobile.controls.basic.ActionBar", false, ActionBar.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The Bus binding is resolved here during linking, before injectMembers can be called.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ActionBar.class,
        ActionBar$$InjectAdapter.class.getClassLoader());
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
  }

  /**
   * Injects any member fields on the given object graph.
   */
  @Override
  public void injectMembers(ActionBar object) {
    // Fills the package-private bus field, so the caller must inject before any click can post.
    object.bus = bus.get();
  }

}
