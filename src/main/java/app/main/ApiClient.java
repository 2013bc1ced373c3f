/*
 * Builds an AdsSettingsApi from a shared base URL, using Gson to turn each response into the
 * declared types.
 */
package app.main;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Public and non-final, so reassigning it changes the host used by every later
     * createAdsSettingsApi call; Retrofit requires the trailing slash.
     */
    public static String baseUrl = "http://203.0.113.10:3004/";

    public static AdsSettingsApi createAdsSettingsApi() {
        // The logging interceptor is configured but never attached to a client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).build().create(AdsSettingsApi.class);
    }
}
