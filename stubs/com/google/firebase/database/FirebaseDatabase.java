// Stand-in for the Firebase Realtime Database (replacement in stubs/, see README): one tree of
// maps in this process, seeded from stubs/database_seed.json, with beans stored as their
// properties.
package com.google.firebase.database;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class FirebaseDatabase {
    static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);
    private static FirebaseDatabase instance;
    final Map<String, Object> root;

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // The tree starts from this seed in each process, and writes change only memory, so
            // nothing lasts past the process as it does on the real service.
            try (InputStream seed = FirebaseDatabase.class.getResourceAsStream("/database_seed.json")) {
                instance = new FirebaseDatabase(mapper.readValue(seed, Map.class));
            } catch (IOException e) {
                throw new IllegalStateException("The database seed cannot be read", e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }
}
