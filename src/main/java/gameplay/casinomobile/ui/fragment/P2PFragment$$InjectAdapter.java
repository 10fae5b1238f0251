/*
 * Supplies P2PFragment instances to a Dagger 1 object graph. attach must run first: it obtains a
 * binding for Router, User, Bus and NativeService, plus a members-only binding for BaseFragment.
 * getDependencies lists these five as members-injection dependencies for linking. get creates a
 * new fragment and passes it to injectMembers. injectMembers assigns the four values to the
 * fragment's fields and then hands the same object to the BaseFragment binding.
 */
package gameplay.casinomobile.ui.fragment;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;

import java.util.Set;

@SuppressWarnings("ALL")
public final class P2PFragment$$InjectAdapter extends Binding<P2PFragment>
{
	private Binding<Router> router;
	private Binding<User> user;
	private Binding<Bus> bus;
	private Binding<NativeService> nativeService;
	private Binding<BaseFragment> supertype;

	public P2PFragment$$InjectAdapter()
	{
		// Provide key first, then the members/ key used for field injection; false means not a
		// singleton, so get returns a new fragment on each call.
		super("gameplay.casinomobile.ui.fragment.P2PFragment", "members/gameplay.casinomobile.ui.fragment.P2PFragment", false,
				P2PFragment.class);
	}

	@Override
	public void attach(Linker linker)
	{
		router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", P2PFragment.class,
				P2PFragment$$InjectAdapter.class.getClassLoader());
		user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", P2PFragment.class,
				P2PFragment$$InjectAdapter.class.getClassLoader());
		bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", P2PFragment.class,
				P2PFragment$$InjectAdapter.class.getClassLoader());
		nativeService = (Binding<NativeService>) linker.requestBinding("gameplay.casinomobile.data.remote.NativeService", P2PFragment.class,
				P2PFragment$$InjectAdapter.class.getClassLoader());
		// Uses the members/ key because only BaseFragment's field injection is needed, applied
		// through injectMembers below rather than get.
		supertype = (Binding<BaseFragment>) linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", P2PFragment.class,
				P2PFragment$$InjectAdapter.class.getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		injectMembersBindings.add(router);
		injectMembersBindings.add(user);
		injectMembersBindings.add(bus);
		injectMembersBindings.add(nativeService);
		injectMembersBindings.add(supertype);
	}

	@Override
	public P2PFragment get()
	{
		P2PFragment result = new P2PFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(P2PFragment object)
	{
		object.router = router.get();
		object.user = user.get();
		object.bus = bus.get();
		object.nativeService = nativeService.get();
		// Inherited fields are filled after the subclass fields; the bindings used here exist only
		// after attach has run.
		supertype.injectMembers(object);
	}
}
