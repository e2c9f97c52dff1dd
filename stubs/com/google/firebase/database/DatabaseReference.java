/*
 * Stand-in for Firebase's DatabaseReference: a path in the in-process FirebaseDatabase stand-in.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    // As in Firebase, a path may not hold '.', '#', '$', '[' or ']'
    public DatabaseReference child(String pathString) {
        if (pathString.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString);
        }
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    // Stores the value at this path; null removes it
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        // In this stub the value is written before the call returns and nothing is returned;
        // Firebase's setValue returns a Task that completes later.
        synchronized (database) {
            Map<String, Object> node = database.root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            String key = keys[keys.length - 1];
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value instanceof Integer ? ((Integer) value).longValue() : value);
            }
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (database) {
            snapshot = new DataSnapshot(DataSnapshot.copy(database.root));
        }
        // In this stub the listener runs at once on the calling thread; Firebase calls it later,
        // asynchronously.
        listener.onDataChange(path.isEmpty() ? snapshot : snapshot.child(path));
    }
}
