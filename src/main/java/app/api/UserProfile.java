package app.api;

/**
 * Fields are filled only from the login reply; each annotation key matches a form field of the
 * same name sent by ApiService.loginUser.
 */
public class UserProfile {

    @c.d.c.t.a_2
    @c.d.c.t.c_2("id")
    public String id;
    /**
     * The key is "Name" with a capital N, the same spelling as the login form field; the other
     * keys are lower case.
     */
    @c.d.c.t.a_2
    @c.d.c.t.c_2("Name")
    public String name;
    @c.d.c.t.a_2
    @c.d.c.t.c_2("username")
    public String username;
    @c.d.c.t.a_2
    @c.d.c.t.c_2("email")
    public String email;
    @c.d.c.t.a_2
    @c.d.c.t.c_2("country")
    public String country;
    @c.d.c.t.a_2
    @c.d.c.t.c_2("school_name")
    public String schoolName;
    @c.d.c.t.a_2
    @c.d.c.t.c_2("school_address")
    public String schoolAddress;
    @c.d.c.t.a_2
    @c.d.c.t.c_2("student_std")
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
