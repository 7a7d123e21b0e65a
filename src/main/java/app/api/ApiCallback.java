/*
 * Receives the outcome of each ApiClient request, tagged with the caller's request id.
 */
package app.api;

public interface ApiCallback {
    void onSuccess(int requestId, BaseResponse response);

    void onFailure(int requestId, Throwable t);

    void onNoNetwork(int requestId);
}
