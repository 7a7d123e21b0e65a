/* Stand-in for Firebase Realtime Database (see FirebaseDatabase): a node of the tree read from the JSON file. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

public class DatabaseReference {
    /**
     * The tree is fixed when getReference parses the file, so later edits to the file never reach
     * this reference, unlike live Firebase data.
     */
    private final JsonElement node;
    private final String error;

    DatabaseReference(JsonElement node, String error) {
        this.node = node;
        this.error = error;
    }

    public DatabaseReference child(String path) {
        JsonElement child = node;
        for (String key : path.split("/")) {
            child = child != null && child.isJsonObject() ? child.getAsJsonObject().get(key) : null;
        }
        return new DatabaseReference(child, error);
    }

    /** Reads the node once; the listener is called on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onCancelled(new DatabaseError(error));
            } else {
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }
}
