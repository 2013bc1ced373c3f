package network;

/**
 * Receives the outcome of an {@link ApiCall}: a successful response, or a failure (an I/O error
 * or a response outside 2xx).
 */
public interface ApiCallback<T> {

    void onResponse(ApiCall<T> call, HttpResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
