/*
 * A Dagger 1 binding that creates ReportDialog instances and fills their injected User and Bus
 * fields. attach must resolve both dependency bindings from the linker before get or injectMembers
 * is called. Otherwise the binding fields are null.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class ReportDialog$$InjectAdapter extends Binding<ReportDialog> {
  private Binding<User> mPlayer;
  private Binding<Bus> mBus;

  public ReportDialog$$InjectAdapter() {
    // The first key is the one used to provide the type, and the second is the members-injection
    // key. The false flag marks it as not a singleton.
    super("gameplay.casinomobile.controls.ReportDialog", "members/gameplay.casinomobile.controls.ReportDialog", false, ReportDialog.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", ReportDialog.class, ReportDialog$$InjectAdapter.class.getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ReportDialog.class, ReportDialog$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are listed as field-injection dependencies only, because construction
    // needs no arguments.
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mBus);
  }

  @Override
  public ReportDialog get() {
    // Builds the dialog with its no-arg constructor and then sets its fields, so each get returns
    // a new, fully injected instance.
    ReportDialog result = new ReportDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReportDialog object) {
    object.mPlayer = mPlayer.get();
    object.mBus = mBus.get();
  }
}
