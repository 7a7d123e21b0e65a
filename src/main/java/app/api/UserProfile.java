/*
 * Gson model of the user object carried in LoginResponse.data, exposing each mapped field through
 * a plain getter; keys absent from the reply leave their fields null.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled only from the login reply; each annotation key other than id matches a form
 * field of the same name sent by ApiService.loginUser.
 */
public class UserProfile {

    @Expose
    @SerializedName("id")
    public String id;
    /**
     * The JSON key is capitalised "Name", unlike the field, so the annotation rather than the
     * field name decides the mapping.
     */
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("country")
    public String country;
    /**
     * Snake-case JSON keys map onto camel-case fields only through these annotations.
     */
    @Expose
    @SerializedName("school_name")
    public String schoolName;
    @Expose
    @SerializedName("school_address")
    public String schoolAddress;
    @Expose
    @SerializedName("student_std")
    public String studentStd;

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentStd() {
        return studentStd;
    }

    public String getUsername() {
        return username;
    }
}
