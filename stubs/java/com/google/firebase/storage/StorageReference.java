/*
 * Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): one file of the served folder.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final File file;

    StorageReference(FirebaseStorage storage, File file) {
        this.storage = storage;
        this.file = file;
    }

    /** The file's URL on the loopback server; fails when the folder has no such file. */
    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist: " + file.getName()));
        }
        try {
            return Tasks.forResult(Uri.parse(storage.serverUrl() + "/" + Uri.encode(file.getName())));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
