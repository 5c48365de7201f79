// Stands in for Firebase's DataSnapshot: a parsed JSON node (object, array or plain value).
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The children in the order the JSON lists them; null entries are skipped. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!object.isNull(key)) {
                    children.add(new DataSnapshot(object.opt(key)));
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.add(new DataSnapshot(array.opt(i)));
                }
            }
        }
        return children;
    }

    /**
     * An object node becomes a new instance of type whose public fields are filled from the keys
     * of the same name; a plain value is returned as it is, null as null.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (!(value instanceof JSONObject)) {
            return type.cast(value);
        }
        JSONObject object = (JSONObject) value;
        try {
            T instance = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object fieldValue = object.opt(field.getName());
                if (!Modifier.isStatic(field.getModifiers()) && fieldValue != null && fieldValue != JSONObject.NULL) {
                    field.set(instance, field.getType() == String.class ? fieldValue.toString() : fieldValue);
                }
            }
            return instance;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IllegalStateException("Cannot convert " + value + " to " + type.getName(), e);
        }
    }
}
