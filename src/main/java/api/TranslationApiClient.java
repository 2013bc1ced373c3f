package api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import network.ApiCall;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the translation server. The reply is a nested JSON array whose first inner array
 * starts with the translated text: [[["translated","source",null,null]],null,"from"].
 */
public class TranslationApiClient {

    /**
     * Set by the app at start from its string resource; the service is rebuilt when it changes.
     */
    public static String baseUrl = "http://127.0.0.1:8081/";
    private static Retrofit retrofit;
    private static String retrofitUrl;

    public interface TranslationService {
        ApiCall<JsonElement> translate(String from, String to, String text);
    }

    interface TranslateApi {
        @GET("translate")
        Call<JsonElement> translate(@Query("sl") String from, @Query("tl") String to, @Query("q") String text);
    }

    public static TranslationService getService() {
        if (retrofit == null || !baseUrl.equals(retrofitUrl)) {
            // Callbacks are posted to the main thread explicitly: Retrofit does so by itself only on
            // a Dalvik VM, not under Robolectric.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
            retrofitUrl = baseUrl;
        }
        final TranslateApi api = retrofit.create(TranslateApi.class);
        return (from, to, text) -> new ApiCall<>(api.translate(from, to, text));
    }
}
