// Stands in for Firebase's Query: reads its node once, synchronously on the calling thread.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class Query {
    private final String url;

    Query(String url) {
        this.url = url;
    }

    /** Calls onDataChange with the node, or onCancelled when it cannot be read or parsed. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value;
        try {
            JSONTokener tokener = new JSONTokener(read());
            value = tokener.nextValue();
            if (tokener.nextClean() != 0) {
                throw new JSONException("text after the value");
            }
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError("Cannot read " + url + ": " + e));
            return;
        }
        listener.onDataChange(new DataSnapshot(value));
    }

    private String read() throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
