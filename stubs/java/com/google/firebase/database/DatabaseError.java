/*
 * Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). The in-process tree refuses no
 * read, so only an exception handed to fromException makes one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable exception) {
        return new DatabaseError(String.valueOf(exception.getMessage()));
    }

    public String getMessage() {
        return message;
    }
}
