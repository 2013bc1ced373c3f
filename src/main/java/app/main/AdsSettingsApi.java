/*
 * Retrofit interface that posts a caller-built JSON body to the ads settings endpoint and returns
 * the reply as an untyped Gson tree.
 */
package app.main;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdsSettingsApi {

    @Headers("Content-Type: application/json")
    @POST("Application/getAdsSettings")
    Call<JsonElement> getAdsSettings(@Body RequestBody body);

}
