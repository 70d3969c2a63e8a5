// Stand-in for Firebase Cloud Storage's reference (replacement in stubs/, see README): lists and
// copies the files of stubs/storage/.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path + "/" + name);
    }

    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    @Override
    public String toString() {
        return FirebaseStorage.BUCKET + path;
    }

    public Task<ListResult> listAll() {
        TaskCompletionSource<ListResult> result = new TaskCompletionSource<>();
        FirebaseApp.later(() -> {
            List<StorageReference> items = new ArrayList<>();
            URL folder = StorageReference.class.getResource("/storage" + path);
            // File.list names folders as well as files, and all go into items; the real listing
            // keeps subfolders apart as prefixes.
            String[] names = folder == null ? null : new File(folder.getPath()).list();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    items.add(child(name));
                }
            }
            result.setResult(new ListResult(items));
        });
        return result.getTask();
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> result = new TaskCompletionSource<>();
        FirebaseApp.later(() -> {
            try (InputStream in = StorageReference.class.getResourceAsStream("/storage" + path)) {
                if (in == null) {
                    // A missing file fails the task with an IOException, where the real SDK fails
                    // it with a StorageException.
                    throw new IOException("No such file: " + path);
                }
                Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                result.setResult(new FileDownloadTask.TaskSnapshot());
            } catch (IOException e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }
}
