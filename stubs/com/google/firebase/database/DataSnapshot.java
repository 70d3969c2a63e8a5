// Stand-in for the Firebase Realtime Database's snapshot (replacement in stubs/, see README): a
// node's key and value, its children in the order of the query that read it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;
    private final List<Map.Entry<String, Object>> children;

    DataSnapshot(String key, Object value, List<Map.Entry<String, Object>> orderedChildren) {
        this.key = key;
        this.value = value;
        this.children = orderedChildren;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : FirebaseDatabase.mapper.convertValue(value, type);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Object> child : children) {
            snapshots.add(new DataSnapshot(child.getKey(), child.getValue(), Query.order(child.getValue(), null)));
        }
        return snapshots;
    }

    public long getChildrenCount() {
        return children.size();
    }
}
