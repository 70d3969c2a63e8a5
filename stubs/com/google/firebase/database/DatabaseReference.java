// Stand-in for the Firebase Realtime Database's reference (replacement in stubs/, see README):
// writes replace the node with the value, a bean stored as its non-null properties.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path);
    }

    public DatabaseReference child(String key) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = key;
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        FirebaseApp.later(() -> {
            write(value);
            done.setResult(null);
        });
        return done.getTask();
    }

    public void setValue(Object value, CompletionListener listener) {
        FirebaseApp.later(() -> {
            write(value);
            listener.onComplete(null, this);
        });
    }

    @SuppressWarnings("unchecked")
    private void write(Object value) {
        // Beans are mapped by Jackson, not Firebase's own mapper, so Firebase annotations such as
        // @Exclude or @PropertyName are not honoured here.
        Object stored = value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                ? value : FirebaseDatabase.mapper.convertValue(value, Map.class);
        Map<String, Object> node = database.root;
        for (int i = 0; i < path.length - 1; i++) {
            Object next = node.get(path[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(path[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (stored == null || (stored instanceof Map && ((Map<?, ?>) stored).isEmpty())) {
            node.remove(path[path.length - 1]);
        } else {
            node.put(path[path.length - 1], stored);
        }
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
