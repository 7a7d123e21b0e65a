/*
 * Marker type bounding the replies ApiClient.request accepts and ApiCallback.onSuccess delivers.
 */
package app.api;

public interface BaseResponse {

}
