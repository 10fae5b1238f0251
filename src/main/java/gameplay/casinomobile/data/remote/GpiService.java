/*
 * Builds a Retrofit client that fetches lottery-config.json from the static resources root with
 * one GET and turns the JSON body into a GpiLotteryResponse with Gson. MakeGpiService.create sets
 * up an OkHttp client with two application interceptors: a full-body logger, then a header
 * rewriter. It plugs that client into the Retrofit builder and returns the proxy that implements
 * this interface.
 */
package gameplay.casinomobile.data.remote;

import android.content.Context;

import gameplay.casinomobile.data.model.GpiLotteryResponse;
import gameplay.casinomobile.utils.Configuration;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface GpiService {

    String TAG = "GpiService";

    class MakeGpiService {

        public static GpiService create(Context context) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs the headers and the full request and response bodies of every call.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Adds JSON and no-cache headers to every request.
            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // header() replaces any header of the same name that is already set. The
                    // method and body are copied so the rebuilt request still sends the original
                    // verb and payload.
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Content-Type", "application/json")
                            .header("Cache-Control", "no-cache")
                            .method(original.method(), original.body());
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            };

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so the logger records each
            // request before the JSON and no-cache headers are set on it.
            httpClient.addInterceptor(logging);
            httpClient.addInterceptor(headerInterceptor);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Configuration.STATIC_RESOURCES_ROOT)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            return retrofit.create(GpiService.class);
        }
    }

    @GET("lottery-config.json")
    Call<GpiLotteryResponse> loadLottery();
}
