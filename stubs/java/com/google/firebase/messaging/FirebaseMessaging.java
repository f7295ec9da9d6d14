/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry serves. No server sends
 * messages: the device token is a random id made once a process, and messages reach FirebaseMessagingService
 * only through an Intent started at it.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
