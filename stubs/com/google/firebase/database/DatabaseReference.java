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

    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    // Stores the value at this path (null removes it), then tells the listeners at this path or above it
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<ValueEventListener, DataSnapshot> toNotify = new LinkedHashMap<>();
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
            for (Map.Entry<ValueEventListener, String> listener : database.listeners.entrySet()) {
                String at = listener.getValue();
                if (at.isEmpty() || (path + "/").startsWith(at + "/")) {
                    toNotify.put(listener.getKey(), snapshot(at));
                }
            }
        }
        for (Map.Entry<ValueEventListener, DataSnapshot> listener : toNotify.entrySet()) {
            listener.getKey().onDataChange(listener.getValue());
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (database) {
            database.listeners.put(listener, path);
            snapshot = snapshot(path);
        }
        listener.onDataChange(snapshot);
        return listener;
    }

    private DataSnapshot snapshot(String at) {
        DataSnapshot snapshot = new DataSnapshot(DataSnapshot.copy(database.root));
        return at.isEmpty() ? snapshot : snapshot.child(at);
    }
}
