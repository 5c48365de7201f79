// Stands in for Firebase's DatabaseReference: a location in the database, here the URL of its node.
package com.google.firebase.database;

public class DatabaseReference {
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    /** The child at path. */
    public DatabaseReference child(String path) {
        return new DatabaseReference(url + "/" + path);
    }

    /** A query over the whole node. */
    public Query c() {
        return new Query(url + ".json");
    }
}
