// Stand-in for the Firebase Realtime Database's query (replacement in stubs/, see README): orders
// and limits a node's children as the database does.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String[] path;
    private String orderBy;
    private Double startAt;
    private int limitToLast = -1;

    Query(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(database, path);
        q.orderBy = orderBy;
        q.startAt = startAt;
        q.limitToLast = limitToLast;
        return q;
    }

    public Query orderByChild(String child) {
        Query q = copy();
        q.orderBy = child;
        return q;
    }

    public Query orderByKey() {
        Query q = copy();
        q.orderBy = null;
        return q;
    }

    public Query startAt(double value) {
        Query q = copy();
        q.startAt = value;
        return q;
    }

    /**
     * A limit of zero or below is not rejected as in the real SDK: zero keeps no child, and a
     * negative one keeps all.
     */
    public Query limitToLast(int limit) {
        Query q = copy();
        q.limitToLast = limit;
        return q;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseApp.later(() -> {
            Object value = read();
            List<Map.Entry<String, Object>> children = order(value, orderBy);
            if (startAt != null) {
                // With orderByKey the child value looked up is null, so a numeric startAt drops
                // every child, where the real SDK rejects a numeric startAt on keys.
                children.removeIf(c -> compareValues(childValue(c.getValue(), orderBy), startAt) < 0);
            }
            if (limitToLast >= 0 && children.size() > limitToLast) {
                children = new ArrayList<>(children.subList(children.size() - limitToLast, children.size()));
            }
            if (value instanceof Map) {
                Map<String, Object> kept = new LinkedHashMap<>();
                children.forEach(c -> kept.put(c.getKey(), c.getValue()));
                value = kept.isEmpty() ? null : kept;
            }
            listener.onDataChange(new DataSnapshot(path.length == 0 ? null : path[path.length - 1], value, children));
        });
    }

    Object read() {
        Object node = database.root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** The children of a node by key, or by a child's value with ties by key. */
    @SuppressWarnings("unchecked")
    static List<Map.Entry<String, Object>> order(Object node, String orderBy) {
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        if (!(node instanceof Map)) {
            return children;
        }
        children.addAll(((Map<String, Object>) node).entrySet());
        Comparator<Map.Entry<String, Object>> byKey = (a, b) -> compareKeys(a.getKey(), b.getKey());
        if (orderBy == null) {
            children.sort(byKey);
        } else {
            children.sort(((Comparator<Map.Entry<String, Object>>) (a, b) ->
                    compareValues(childValue(a.getValue(), orderBy), childValue(b.getValue(), orderBy))).thenComparing(byKey));
        }
        return children;
    }

    private static Object childValue(Object node, String child) {
        return node instanceof Map ? ((Map<?, ?>) node).get(child) : null;
    }

    /** Keys that are whole numbers come first, in numeric order, then the others as strings. */
    static int compareKeys(String a, String b) {
        // Any key Long.valueOf accepts counts as a number here, including keys too large for 32
        // bits, which the real database sorts as strings.
        Long na = asNumber(a), nb = asNumber(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        if (na != null || nb != null) {
            return na != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Long asNumber(String key) {
        try {
            return Long.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Missing values first, then false, true, numbers ascending, strings, and objects last. */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean || a instanceof String) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
