/*
 * Performs member injection for BaseLoginActivity through Dagger 1's binding API. attach asks the
 * Linker for one binding per injected field by key, plus the BaseActivity members binding.
 * getDependencies reports all of these as members-injection dependencies. injectMembers copies
 * each binding's instance into the activity's lateinit fields and then has the supertype binding
 * inject the fields that BaseActivity declares, so attach must run before either of the other two.
 */
package gameplay.casinomobile.login

import com.squareup.otto.Bus

import dagger.internal.Binding
import dagger.internal.Linker

import gameplay.casinomobile.core.BaseActivity
import gameplay.casinomobile.data.remote.NativeService
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.net.Client

import okhttp3.OkHttpClient

/**
 * Built with no provide key, a "members/" key, no singleton scope and BaseLoginActivity as the
 * requiring class, so it only injects members and never constructs the activity.
 */
class `BaseLoginActivity$$InjectAdapter` : Binding<BaseLoginActivity>(null, "members/gameplay.casinomobile.login.BaseLoginActivity", false, BaseLoginActivity::class.java) {
    private lateinit var mPlayer: Binding<User>
    private lateinit var mClient: Binding<Client>
    private lateinit var mBus: Binding<Bus>
    private lateinit var client: Binding<OkHttpClient>
    private lateinit var nativeService: Binding<NativeService>
    private lateinit var supertype: Binding<BaseActivity>

    override fun attach(linker: Linker) {
        // Each key is the fully qualified name of the field's type, and the bindings are resolved
        // through this adapter's class loader.
        mPlayer = linker.requestBinding("gameplay.casinomobile.domains.User", BaseLoginActivity::class.java, `BaseLoginActivity$$InjectAdapter`::class.java.classLoader) as Binding<User>
        mClient = linker.requestBinding("gameplay.casinomobile.net.Client", BaseLoginActivity::class.java,
                `BaseLoginActivity$$InjectAdapter`::class.java.classLoader) as Binding<Client>
        mBus = linker.requestBinding("com.squareup.otto.Bus", BaseLoginActivity::class.java,
                `BaseLoginActivity$$InjectAdapter`::class.java.classLoader) as Binding<Bus>
        client = linker.requestBinding("okhttp3.OkHttpClient", BaseLoginActivity::class.java,
                `BaseLoginActivity$$InjectAdapter`::class.java.classLoader) as Binding<OkHttpClient>
        nativeService = linker.requestBinding("gameplay.casinomobile.data.remote.NativeService", BaseLoginActivity::class.java,
                `BaseLoginActivity$$InjectAdapter`::class.java.classLoader) as Binding<NativeService>
        // Requested with mustHaveInjections false and library true, so linking does not fail if
        // BaseActivity has no injectable fields.
        supertype = linker.requestBinding("members/gameplay.casinomobile.core.BaseActivity", BaseLoginActivity::class.java,
                `BaseLoginActivity$$InjectAdapter`::class.java.classLoader, false, true) as? Binding<BaseActivity> ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mPlayer)
        injectMembersBindings.add(mClient)
        injectMembersBindings.add(mBus)
        injectMembersBindings.add(client)
        injectMembersBindings.add(nativeService)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: BaseLoginActivity) {
        `object`.mPlayer = mPlayer.get()
        `object`.mClient = mClient.get()
        `object`.mBus = mBus.get()
        `object`.client = client.get()
        `object`.nativeService = nativeService.get()
        // Runs after this class's own fields are set and fills the fields inherited from
        // BaseActivity.
        supertype.injectMembers(`object`)
    }
}
