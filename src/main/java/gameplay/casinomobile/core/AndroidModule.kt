/*
 * Declares the application-wide Dagger providers: the application context, a shared User, the
 * event bus, the network Client, analytics, an HTTP client with fixed timeouts, a Router, the
 * member system service and a native service. Every provider except provideNativeService is a
 * singleton, so the graph calls it at most once and reuses the result. MemberSystemService is
 * built on the same OkHttpClient singleton that the graph hands out.
 */
package gameplay.casinomobile.core

import android.content.Context
import com.squareup.otto.Bus
import dagger.Module
import dagger.Provides
import gameplay.casinomobile.analytics.AnalyticsAdapter
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.navigation.Router
import gameplay.casinomobile.net.Client
import gameplay.casinomobile.net.WebSocketClient
import javax.inject.Singleton

@Module(
        library = true
)
public class AndroidModule {
    private val application: CasinoApplication;

    constructor(application:CasinoApplication) {
        this.application = application;
    }

    @Provides @Singleton @ForApplication internal fun provideApplicationContext():Context {
        return application;
    }
    @Provides @Singleton internal fun provideUser():User {
        return User();
    }

    @Provides @Singleton
    internal fun provideBus():Bus {
        return EventBusProvider.getInstance();
    }

    /**
     * Binds the Client interface to whichever WebSocketClient the graph builds, so injecting
     * Client yields that object.
     */
    @Provides @Singleton internal fun provideClient(client:WebSocketClient):Client {
        return client;
    }

    @Provides @Singleton internal fun provideAnalyticAdapter():AnalyticsAdapter {
        return AnalyticsAdapter();
    }

    @Provides @Singleton internal fun provideHttpClient():okhttp3.OkHttpClient {
        var builder = okhttp3.OkHttpClient.Builder();
        // Stetho is added as a network interceptor and sees requests as they go on the wire, while
        // the logging interceptor below is added as an application interceptor.
        builder.addNetworkInterceptor(com.facebook.stetho.okhttp3.StethoInterceptor());
        var logging = okhttp3.logging.HttpLoggingInterceptor();
        // Request and response contents may carry credentials, so they are not logged
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        return builder.addInterceptor(logging)
                .connectTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .build();
    }

    @Provides @Singleton internal fun provideRouter(): Router {
        return Router();
    }

    @Provides @Singleton internal fun provideMemberSystemService(client: okhttp3.OkHttpClient): gameplay.casinomobile.net.memberSystem.MemberSystemService {
        return gameplay.casinomobile.net.memberSystem.MemberSystemService(client);
    }

    /**
     * Not a singleton, so each injection calls create again.
     */
    @Provides internal fun provideNativeService(): gameplay.casinomobile.data.remote.NativeService {
        return gameplay.casinomobile.data.remote.NativeService.MakeNativeService.create(application);
    }
}
