/*
 * Connects SuperbullFragment to a Dagger Binding so that its four @Inject fields, and then
 * BaseFragment's fields, can be filled. attach looks up each dependency's binding from the Linker
 * by its key string. getDependencies reports those bindings to the graph, and injectMembers copies
 * their values into a fragment. attach must run before get or injectMembers, because both
 * dereference the bindings with !!.
 */
package gameplay.casinomobile.ui.fragment

import com.squareup.otto.Bus

import dagger.internal.Binding
import dagger.internal.Linker

import gameplay.casinomobile.data.remote.NativeService
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.navigation.BaseFragment
import gameplay.casinomobile.navigation.Router

class `SuperbullFragment$$InjectAdapter`
/**
 * Creates a binding for `SuperbullFragment`.
 */
    : Binding<SuperbullFragment>("gameplay.casinomobile.ui.fragment.SuperbullFragment", "members/gameplay.casinomobile.ui.fragment.SuperbullFragment", false, SuperbullFragment::class.java) {
    // Null until attach runs. The same holds for the other four binding fields.
    private var router: Binding<Router>? = null
    private var user: Binding<User>? = null
    private var bus: Binding<Bus>? = null
    private var nativeService: Binding<NativeService>? = null
    private var supertype: Binding<BaseFragment>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        router = linker.requestBinding("gameplay.casinomobile.navigation.Router", SuperbullFragment::class.java, `SuperbullFragment$$InjectAdapter`::class.java.classLoader) as Binding<Router>
        user = linker.requestBinding("gameplay.casinomobile.domains.User", SuperbullFragment::class.java, `SuperbullFragment$$InjectAdapter`::class.java.classLoader) as Binding<User>
        bus = linker.requestBinding("com.squareup.otto.Bus", SuperbullFragment::class.java, `SuperbullFragment$$InjectAdapter`::class.java.classLoader) as Binding<Bus>
        nativeService = linker.requestBinding("gameplay.casinomobile.data.remote.NativeService", SuperbullFragment::class.java, `SuperbullFragment$$InjectAdapter`::class.java.classLoader) as Binding<NativeService>
        // The "members/" key asks for BaseFragment's members-injection binding, which fills the
        // superclass's fields rather than providing an instance.
        supertype = linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", SuperbullFragment::class.java, `SuperbullFragment$$InjectAdapter`::class.java.classLoader, false, true) as? Binding<BaseFragment> ?: return
    }

    // All five bindings are listed as members-injection dependencies and none as get dependencies.
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(router as Binding<*>)
        injectMembersBindings.add(user as Binding<*>)
        injectMembersBindings.add(bus as Binding<*>)
        injectMembersBindings.add(nativeService as Binding<*>)
        injectMembersBindings.add(supertype as Binding<*>)
    }

    // Builds the fragment with its no-argument constructor and injects it before returning it.
    override fun get(): SuperbullFragment {
        val result = SuperbullFragment()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: SuperbullFragment) {
        `object`.router = router!!.get()
        `object`.user = user!!.get()
        `object`.bus = bus!!.get()
        `object`.nativeService = nativeService!!.get()
        // The superclass's fields are injected after this class's own four fields.
        supertype!!.injectMembers(`object`)
    }
}
