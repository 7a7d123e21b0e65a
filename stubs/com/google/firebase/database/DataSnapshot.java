/* Stand-in for Firebase Realtime Database (see FirebaseDatabase): the value of a node, as Firebase gives it. */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public boolean exists() {
        return node != null && !node.isJsonNull();
    }

    /** Objects as HashMap, lists as ArrayList, leaves as String, Long, Double or Boolean; null when missing. */
    public Object getValue() {
        return exists() ? toValue(node) : null;
    }

    private static Object toValue(JsonElement element) {
        // Every JSON object becomes a HashMap here, even one keyed "0", "1", "2"; Firebase hands
        // back nodes whose keys are mostly sequential integers as a List.
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(item -> list.add(toValue(item)));
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) ? (Object) primitive.getAsLong() : (Object) number;
        }
        return primitive.getAsString();
    }
}
