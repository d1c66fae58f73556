package network;

/**
 * The callbacks a {@link SkinsRequest} reports to: the response body, or the error.
 */
public final class ApiRequest {

    private ApiRequest() {
    }

    /** Receives the response body (a String). */
    public interface ResponseCallback {
        void onResponse(Object response);
    }

    /** Receives the failure of a request. */
    public interface ErrorCallback {
        void onError(NetworkException exception);
    }
}
