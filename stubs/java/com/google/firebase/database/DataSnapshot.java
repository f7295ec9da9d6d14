/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a copy of the value at one path.
 * getValue() gives a node as a HashMap of its children, leaves as String, Long, Double or Boolean, and null where
 * nothing is stored.
 */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return copy(value);
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String name = key;
        for (String part : FirebaseDatabase.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            name = part;
        }
        return new DataSnapshot(name, copy(node));
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
