/*
 * Dagger binding that fills the mPlayer field of TableJump: attach asks the linker for the User
 * binding, getDependencies reports it as a members-injection dependency, and injectMembers copies
 * the bound User into the target. attach must run before injectMembers, because mPlayer is null
 * until then.
 */
package gameplay.casinomobile.controls;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

/**
 * Adapter for injected fields.
 */
public final class TableJump$$InjectAdapter extends Binding<TableJump> {
    private Binding<User> mPlayer;

    public TableJump$$InjectAdapter() {
        super(null, "members/gameplay.casinomobile.controls.TableJump", false, gameplay.casinomobile.controls.TableJump.class);
    }

    @Override
    public void attach(Linker linker) {
        mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", gameplay.casinomobile.controls.TableJump.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPlayer);
    }

    @Override
    public void injectMembers(TableJump object) {
        object.mPlayer = mPlayer.get();
    }

}
