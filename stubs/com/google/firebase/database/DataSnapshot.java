/*
 * Stand-in for Firebase's DataSnapshot: a copy of the value at one path of the FirebaseDatabase stand-in.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    // null where nothing is stored; a Long, Double, String, Boolean or Map<String, Object> otherwise
    public Object getValue() {
        return value;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }
}
