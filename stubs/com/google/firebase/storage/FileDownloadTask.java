// Stand-in for Firebase Cloud Storage's download (replacement in stubs/, see README): its
// snapshot marks a file copied in full.
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
    }
}
