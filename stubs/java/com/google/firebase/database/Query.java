/*
 * Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): reads of one path of the in-process tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Called once, on the main looper, with the value the path holds now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), database.read(path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
