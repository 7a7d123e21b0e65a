/*
 * Gson model for a server reply whose data is an untyped list, alongside a message and a status.
 * It implements the app's response interface and prints all three fields in toString.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse implements app.api.BaseResponse {
    @SerializedName("data")
    public List<Object> data;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public String status;

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "BaseResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
