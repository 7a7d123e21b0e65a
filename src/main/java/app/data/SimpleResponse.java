/*
 * Gson model for a reply whose data is a single string rather than a list.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public class SimpleResponse implements app.api.BaseResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public String data;

    @SerializedName("message")
    public String message;
}
