package app.api;

/**
 * status and message are kept as the raw strings received; data is exposed as a UserProfile.
 */
public class LoginResponse implements BaseResponse {
    @c.d.c.t.a_2
    @c.d.c.t.c_2("status")
    public String status;
    @c.d.c.t.a_2
    @c.d.c.t.c_2("message")
    public String message;

    public UserProfile getData() {
        return data;
    }

    @c.d.c.t.a_2
    @c.d.c.t.c_2("data")
    public UserProfile data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
