/*
 * Registers each provider method of AndroidModule with Dagger under a string key and turns it into
 * a binding object. getBindings contributes one adapter per provider; each adapter keeps the
 * module instance and, in get, calls the matching method on it. Adapters whose provider takes an
 * argument resolve that argument's binding in attach, report it from getDependencies and call its
 * get before calling the provider. The linker must therefore attach them before get is used.
 */
package gameplay.casinomobile.core

import android.content.Context
import com.squareup.otto.Bus
import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import gameplay.casinomobile.analytics.AnalyticsAdapter
import gameplay.casinomobile.data.remote.NativeService
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.navigation.Router
import gameplay.casinomobile.net.Client
import gameplay.casinomobile.net.WebSocketClient
import gameplay.casinomobile.net.memberSystem.MemberSystemService
import okhttp3.OkHttpClient

class `AndroidModule$$ModuleAdapter` : ModuleAdapter<AndroidModule> {
  companion object {
    /**
     * Empty arrays: the module names no entry-point types, no classes needing static injection and
     * no included modules.
     */
    private val INJECTS = arrayOf<String>(
    );
    private val STATIC_INJECTIONS = arrayOf<Class<*>>(
    );
    private val INCLUDES = arrayOf<Class<*>>(
    );
  }

  constructor() : super(AndroidModule::class.java, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES /*includes*/, true /*complete*/, true /*library*/) {
  }

  override fun getBindings(map:BindingsGroup, module:AndroidModule) {
    // The key for the qualified Context is prefixed with the ForApplication annotation, so only
    // requests carrying that qualifier resolve to the application. A plain Context request uses a
    // different key and is not met here.
    map.contributeProvidesBinding("@gameplay.casinomobile.core.ForApplication()/android.content.Context", `ProvideApplicationContext$app_euwinReleaseProvidesAdapter`(module));
    map.contributeProvidesBinding("gameplay.casinomobile.domains.User", `ProvideUser$app_euwinReleaseProvidesAdapter`(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", `ProvideBus$app_euwinReleaseProvidesAdapter`(module));
    // Keys are fully qualified type names, and a requestBinding elsewhere must use the identical
    // string to find these providers.
    map.contributeProvidesBinding("gameplay.casinomobile.net.Client", `ProvideClient$app_euwinReleaseProvidesAdapter`(module));
    map.contributeProvidesBinding("gameplay.casinomobile.analytics.AnalyticsAdapter", `ProvideAnalyticAdapter$app_euwinReleaseProvidesAdapter`(module));
    map.contributeProvidesBinding("okhttp3.OkHttpClient", `ProvideHttpClient$app_euwinReleaseProvidesAdapter`(module));
    map.contributeProvidesBinding("gameplay.casinomobile.navigation.Router", `ProvideRouter$app_euwinReleaseProvidesAdapter`(module));
    map.contributeProvidesBinding("gameplay.casinomobile.net.memberSystem.MemberSystemService", `ProvideMemberSystemService$app_euwinReleaseProvidesAdapter`(module));
    map.contributeProvidesBinding("gameplay.casinomobile.data.remote.NativeService", `ProvideNativeService$app_euwinReleaseProvidesAdapter`(module));
  }

  /**
   * Constructed with the singleton flag set to false, matching the unscoped provideNativeService,
   * so every get call runs the provider anew.
   */
  class `ProvideNativeService$app_euwinReleaseProvidesAdapter` : ProvidesBinding<NativeService> {
    private val module: AndroidModule;

    constructor(module: AndroidModule) : super("gameplay.casinomobile.data.remote.NativeService", false, "gameplay.casinomobile.core.AndroidModule", "provideNativeService\$app_euwinRelease") {
      this.module = module;
      // Marks the binding as coming from a library module, consistent with the module adapter's
      // flag.
      setLibrary(true);
    }

    override fun get():NativeService {
      return module.provideNativeService();
    }
  }

  class `ProvideMemberSystemService$app_euwinReleaseProvidesAdapter` : ProvidesBinding<MemberSystemService> {
    private val module: AndroidModule;
    private lateinit var client: Binding<OkHttpClient>;

    /**
     * The singleton flag is true, so the linker caches the first MemberSystemService built.
     */
    constructor(module: AndroidModule) : super("gameplay.casinomobile.net.memberSystem.MemberSystemService", true, "gameplay.casinomobile.core.AndroidModule", "provideMemberSystemService\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun attach(linker:Linker) {
      // Resolves the OkHttpClient binding contributed by ProvideHttpClient, so get receives the
      // shared singleton client.
      client = linker.requestBinding("okhttp3.OkHttpClient", AndroidModule::class.java, javaClass.classLoader) as? Binding<OkHttpClient> ?: return;
    }

    override fun getDependencies(getBindings:MutableSet<Binding<*>>, injectMembersBindings:MutableSet<Binding<*>>) {
      // Listed under getBindings because the value is needed to produce the service, not to inject
      // members into it.
      getBindings.add(client);
    }

    override fun get():MemberSystemService {
      // Because client is fetched first, the HTTP client is built, once, before the service on the
      // service's first request.
      return module.provideMemberSystemService(client.get());
    }
  }

  class `ProvideRouter$app_euwinReleaseProvidesAdapter` : ProvidesBinding<Router> {
    private val module: AndroidModule;

    constructor(module: AndroidModule) : super("gameplay.casinomobile.navigation.Router", true, "gameplay.casinomobile.core.AndroidModule", "provideRouter\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun get():Router {
      return module.provideRouter();
    }
  }

  class `ProvideHttpClient$app_euwinReleaseProvidesAdapter` : ProvidesBinding<OkHttpClient> {
    private val module: AndroidModule;

    constructor(module: AndroidModule) : super("okhttp3.OkHttpClient", true, "gameplay.casinomobile.core.AndroidModule", "provideHttpClient\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun get():OkHttpClient {
      return module.provideHttpClient();
    }
  }

  class `ProvideAnalyticAdapter$app_euwinReleaseProvidesAdapter` : ProvidesBinding<AnalyticsAdapter> {
    private val module: AndroidModule;

    constructor(module: AndroidModule) : super("gameplay.casinomobile.analytics.AnalyticsAdapter", true, "gameplay.casinomobile.core.AndroidModule", "provideAnalyticAdapter\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun get():AnalyticsAdapter {
      return module.provideAnalyticAdapter();
    }
  }

  class `ProvideClient$app_euwinReleaseProvidesAdapter` : ProvidesBinding<Client> {
    private val module: AndroidModule;
    /**
     * Holds the binding for the concrete WebSocketClient that provideClient returns as a Client.
     */
    private lateinit var client: Binding<WebSocketClient>;

    constructor(module: AndroidModule) : super("gameplay.casinomobile.net.Client", true, "gameplay.casinomobile.core.AndroidModule", "provideClient\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun attach(linker:Linker) {
      // The dependency is keyed on WebSocketClient, not Client, because the Client key is the one
      // this adapter itself supplies.
      client = linker.requestBinding("gameplay.casinomobile.net.WebSocketClient", AndroidModule::class.java, javaClass.classLoader) as? Binding<WebSocketClient> ?: return;
    }

    override fun getDependencies(getBindings:MutableSet<Binding<*>>, injectMembersBindings:MutableSet<Binding<*>>) {
      getBindings.add(client);
    }

    override fun get():Client {
      return module.provideClient(client.get());
    }
  }

  class `ProvideBus$app_euwinReleaseProvidesAdapter` : ProvidesBinding<Bus> {
    private val module: AndroidModule;

    constructor(module: AndroidModule) : super("com.squareup.otto.Bus", true, "gameplay.casinomobile.core.AndroidModule", "provideBus\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun get():Bus {
      // The singleton binding caches whatever EventBusProvider.getInstance returns.
      return module.provideBus();
    }
  }

  class `ProvideUser$app_euwinReleaseProvidesAdapter` : ProvidesBinding<User> {
    private val module: AndroidModule;

    constructor(module: AndroidModule) : super("gameplay.casinomobile.domains.User", true, "gameplay.casinomobile.core.AndroidModule", "provideUser\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun get():User {
      return module.provideUser();
    }
  }

  class `ProvideApplicationContext$app_euwinReleaseProvidesAdapter` : ProvidesBinding<Context> {
    private val module: AndroidModule;

    constructor(module: AndroidModule) : super("@gameplay.casinomobile.core.ForApplication()/android.content.Context", true, "gameplay.casinomobile.core.AndroidModule", "provideApplicationContext\$app_euwinRelease") {
      this.module = module;
      setLibrary(true);
    }

    override fun get():Context {
      // Returns the CasinoApplication passed to AndroidModule's constructor.
      return module.provideApplicationContext();
    }
  }
}
