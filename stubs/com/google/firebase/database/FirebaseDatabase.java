/*
 * Stand-in for Firebase Realtime Database, which no package registry serves. Each reference reads the
 * database tree from a JSON file: firebase-database.json (in stubs/, on the class path), or the file the
 * system property firebase.data names. Reads answer on the main thread.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Parses the whole file on each call, on the caller's thread, where Firebase returns the root
     * at once; an unreadable file makes every read end in onCancelled.
     */
    public DatabaseReference getReference() {
        String file = System.getProperty("firebase.data");
        try (InputStream in = file != null ? new FileInputStream(file)
                : FirebaseDatabase.class.getResourceAsStream("/firebase-database.json")) {
            JsonElement tree = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            return new DatabaseReference(tree, null);
        } catch (Exception e) {
            return new DatabaseReference(null, "database file unreadable: " + e);
        }
    }
}
