/*
 * Stand-in for Firebase Realtime Database, which no package registry serves. It reads the database tree
 * once from the JSON file firebase-database.json (in stubs/, on the class path) and answers on the main
 * thread.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final JsonElement tree;
    private final String error;

    private FirebaseDatabase() {
        JsonElement read = null;
        String failure = null;
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("/firebase-database.json")) {
            read = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            failure = "database file unreadable: " + e;
        }
        tree = read;
        error = failure;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(tree, error);
    }
}
