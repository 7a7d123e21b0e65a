/* Stand-in for Firebase Realtime Database (see FirebaseDatabase): told the node's value, or why it failed. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError databaseError);
}
