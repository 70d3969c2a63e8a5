// Stand-in for the Firebase Realtime Database's error (replacement in stubs/, see README); the
// replacement never fails, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
