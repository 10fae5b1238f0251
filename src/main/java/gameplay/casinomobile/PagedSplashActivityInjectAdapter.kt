/*
 * Supplies Dagger member injection for PagedSplashActivity: attach looks up bindings for
 * OkHttpClient, Bus and BaseActivity's own members, getDependencies reports them, and
 * injectMembers writes the two fields before delegating to the superclass binding. attach must run
 * before get or injectMembers, since both read these lateinit bindings.
 */
package gameplay.casinomobile

import com.squareup.otto.Bus

import dagger.internal.Binding
import dagger.internal.Linker

import gameplay.casinomobile.core.BaseActivity

import okhttp3.OkHttpClient

/**
 * Dagger binding that injects the members of PagedSplashActivity.
 */
class `PagedSplashActivity$$InjectAdapter` :
    Binding<PagedSplashActivity>("gameplay.casinomobile.PagedSplashActivity", "members/gameplay.casinomobile.PagedSplashActivity", false,
        PagedSplashActivity::class.java) {

    private lateinit var client: Binding<OkHttpClient>
    private lateinit var mBus: Binding<Bus>
    private lateinit var supertype: Binding<BaseActivity>

    override fun attach(linker: Linker?) {
        client = linker!!.requestBinding("okhttp3.OkHttpClient", PagedSplashActivity::class.java,
            `PagedSplashActivity$$InjectAdapter`::class.java.classLoader) as Binding<OkHttpClient>
        mBus = linker.requestBinding("com.squareup.otto.Bus", PagedSplashActivity::class.java,
            `PagedSplashActivity$$InjectAdapter`::class.java.classLoader) as Binding<Bus>


        // A members-only binding for the superclass, so BaseActivity's own injected fields are
        // filled as well.
        supertype = linker.requestBinding("members/gameplay.casinomobile.core.BaseActivity", PagedSplashActivity::class.java, `PagedSplashActivity$$InjectAdapter`::class.java.classLoader, false, true) as? Binding<BaseActivity> ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        injectMembersBindings?.add(client)
        injectMembersBindings?.add(mBus)
        injectMembersBindings?.add(supertype)
    }

    override fun get(): PagedSplashActivity {
        // Constructs the activity directly and fills its fields in one step.
        val result = PagedSplashActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(activity: PagedSplashActivity) {
        activity.client = client.get()
        activity.mBus = mBus.get()
        // Subclass fields are set first, then the superclass binding injects its own.
        supertype.injectMembers(activity)
    }
}
