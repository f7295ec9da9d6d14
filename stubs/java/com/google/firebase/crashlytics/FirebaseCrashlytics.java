/*
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which no registry serves. It sends
 * nothing: the custom keys set are kept in `customKeys`, where tests read them.
 */
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
