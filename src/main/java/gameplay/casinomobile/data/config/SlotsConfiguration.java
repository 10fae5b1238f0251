/*
 * Holds per-provider slot settings in a shared static list and uses them to rewrite browser
 * user-agent strings for particular games. configure fetches the settings from the static
 * resources server with Retrofit. It falls back to a bundled slots_config.json if the call fails,
 * the response is unsuccessful, or the server's versionCode is below the installed app's. Because
 * the fetch is asynchronous, getCustomUserAgent works from whatever the list holds at that moment,
 * which may still be empty.
 */
package gameplay.casinomobile.data.config;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;

import gameplay.casinomobile.data.model.ProviderConfig;
import gameplay.casinomobile.data.model.SlotsConfigResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.FileManager;
import gameplay.casinomobile.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SlotsConfiguration {

    /**
     * Replaced as a whole by either the network callback or the asset fallback, and empty until
     * one of them succeeds.
     */
    public static List<ProviderConfig> providerConfigList = new ArrayList<>();
    private static final String TAG = "SlotsConfiguration";

    public static void configure(Context context) {
        try {
            // Read before the call so the callback can compare the server's versionCode with the
            // installed build's.
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            makeNativeService(context).loadSlotConfiguration().enqueue(new Callback<SlotsConfigResponse>() {
                @Override
                public void onResponse(Call<SlotsConfigResponse> call, Response<SlotsConfigResponse> response) {
                    // The server config is accepted only if it targets this build or a newer one.
                    // For example, server versionCode 41 against installed 42 falls back to the
                    // asset.
                    if (response.isSuccessful() && response.body().versionCode >= packageInfo.versionCode)
                        providerConfigList = response.body().providerConfigList;
                    else
                        configureFromAsset();
                }

                @Override
                public void onFailure(Call<SlotsConfigResponse> call, Throwable t) {
                    configureFromAsset();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Any exception while starting the request, including a failed package info lookup,
            // also falls back to the bundled file.
            configureFromAsset();
            e.printStackTrace();
        }
    }

    private static void configureFromAsset() {
        try {
            byte[] data = FileManager.getInstance().allBytes("slots_config.json");
            String configuration = StringUtil.convertStreamToString(new ByteArrayInputStream(data));
            SlotsConfigResponse response = new Gson().fromJson(configuration, SlotsConfigResponse.class);
            // A null parse result leaves the current list unchanged.
            if(response != null)
                providerConfigList = response.providerConfigList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when any argument is null. Otherwise it returns the input agent, unless the
     * first provider with a matching id has a userAgent set and lists gameName in affectedGameIds.
     */
    public static String getCustomUserAgent(String userAgent, String providerId, String gameName) {
        String customUserAgent = userAgent;

        if (providerId == null || gameName == null || userAgent == null)
            customUserAgent = null;
        else
            for (ProviderConfig provider : providerConfigList) {
                if (providerId.equals(provider.id)) {
                    if (provider.userAgent != null && provider.affectedGameIds != null && provider.affectedGameIds.contains(gameName)) {
                        // "CHR" acts as a marker rather than a literal agent: "Mozilla/5.0
                        // Chrome/90.0" becomes "Mozilla/5.0 Chr/90.0". When the input lacks
                        // "Chrome", the literal "CHR" is returned instead.
                        if ("CHR".equals(provider.userAgent) && userAgent.contains("Chrome")) {
                            customUserAgent = userAgent.replace("Chrome", "Chr");
                        } else {
                            customUserAgent = provider.userAgent;
                        }
                    }
                    // Only the first provider with this id is checked, even when it does not list
                    // the game.
                    break;
                }
            }

        return customUserAgent;
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on each call, rooted at
     * Configuration.STATIC_RESOURCES_ROOT.
     */
    static NativeService makeNativeService(Context context) {
        Retrofit retrofit =  new Retrofit.Builder()
                .baseUrl(Configuration.STATIC_RESOURCES_ROOT)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(NativeService.class);
    }
}
