/*
 * Gson model for a counting reply: a status, a message and a list of CountItem values. It
 * implements the app's response interface through an import instead of a qualified name.
 */
package app.data.counting;

import com.google.gson.annotations.SerializedName;

import app.api.BaseResponse;

import java.util.List;

public class CountingResponse implements BaseResponse {
    /**
     * Left null if the reply has no data key; getData returns it as is.
     */
    @SerializedName("data")
    public List<CountItem> data;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public String status;

    public List<CountItem> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "CountingResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
