/*
 * Gson model of the login reply: status and message strings plus a UserProfile under "data"; keys
 * missing from the JSON leave the matching field null.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse implements BaseResponse {
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;

    public UserProfile getData() {
        return data;
    }

    @Expose
    @SerializedName("data")
    public UserProfile data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
