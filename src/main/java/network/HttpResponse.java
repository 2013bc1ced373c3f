/*
 * Exposes the body, status code and success flag of a Retrofit Response by delegating each call to
 * it.
 */
package network;

import retrofit2.Response;

/**
 * A finished HTTP response with its converted body.
 */
public class HttpResponse<T> {

    private final Response<T> response;

    public HttpResponse(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }

    public int code() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }
}
