// Stands in for the Firebase Realtime Database client. The server can't be had, so the stand-in
// reads the database's REST form, `<base>/<path>.json`, where base is the system property
// `photoframe.database.url` (a `file:` folder or `http://127.0.0.1:PORT`), by default the sample
// data in `file:stubs/firebase` (relative to the working directory).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("photoframe.database.url", "file:stubs/firebase"));
    }
}
