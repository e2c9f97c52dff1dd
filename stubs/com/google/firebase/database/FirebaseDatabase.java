/*
 * Stand-in for Firebase's Realtime Database (firebase-database is not served here): a small in-process
 * database holding one tree of values, which starts from database.json beside this file.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Map<String, Object> root;

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            try (InputStream in = FirebaseDatabase.class.getResourceAsStream("database.json")) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                instance = new FirebaseDatabase(toMap(new JSONObject(new JSONTokener(json))));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("database.json could not be read", e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // As in Firebase, a whole number is kept as a Long and a decimal as a Double
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value instanceof Integer) {
                value = ((Integer) value).longValue();
            }
            map.put(key, value);
        }
        return map;
    }
}
