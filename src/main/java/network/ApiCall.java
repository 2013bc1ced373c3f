/*
 * Wraps a Retrofit Call and forwards its outcome to an ApiCallback, turning responses outside 2xx
 * into an IOException that names the status code.
 */
package network;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One pending HTTP request. A response outside 2xx is reported to onFailure, so onResponse
 * always gets a converted body.
 */
public class ApiCall<T> {

    private final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(final ApiCallback<T> callback) {
        // Captured so the callback receives this wrapper rather than Retrofit's Call.
        final ApiCall<T> apiCall = this;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onResponse(apiCall, new HttpResponse<>(response));
                } else {
                    // A 404, for example, reaches onFailure with the message "HTTP 404".
                    callback.onFailure(apiCall, new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.onFailure(apiCall, t);
            }
        });
    }
}
