/*
 * Injects the Otto Bus into a TableQuickJump's mBus field through a Dagger member-injection
 * binding. attach must run first to resolve the Bus binding from the linker. getDependencies
 * reports that binding as a member dependency, and injectMembers then copies the bus into the
 * given object.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TableQuickJump$$InjectAdapter extends Binding<TableQuickJump> {
  private Binding<Bus> mBus;

  public TableQuickJump$$InjectAdapter() {
    // No provide key and not a singleton: this adapter only fills the fields of instances that
    // already exist.
    super(null, "members/gameplay.casinomobile.controls.TableQuickJump", false, gameplay.casinomobile.controls.TableQuickJump.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.controls.TableQuickJump.class, gameplay.casinomobile.controls.TableQuickJump$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
  }

  @Override
  public void injectMembers(TableQuickJump object) {
    object.mBus = mBus.get();
  }
}
