/* Stand-in for Firebase Realtime Database (see FirebaseDatabase): why a read failed. */
package com.google.firebase.database;

/**
 * Unlike Firebase's, it offers no getCode or getMessage.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
