// Stand-in for the Firebase Realtime Database's listener (replacement in stubs/, see README).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
