// Stand-in for Firebase Cloud Storage (replacement in stubs/, see README): its files are the
// folder storage/ of stubs/, read from the class path.
package com.google.firebase.storage;

public class FirebaseStorage {
    static final String BUCKET = "gs://local-bucket";
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith(BUCKET)) {
            throw new IllegalArgumentException("Not an address of this storage: " + url);
        }
        return new StorageReference(url.substring(BUCKET.length()));
    }
}
