// Stand-in for the outside drawing library: objects of a document under integer ids.
package com.tf.drawing.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Objects under ids that add hands out (1, 2, ...).
 */
public class IdMap {
    private final Map<Integer, Object> entries = new TreeMap<Integer, Object>();
    private int nextId = 1;

    /** Stores the object and returns its new id. */
    public int add(Object value) {
        int id = nextId++;
        entries.put(Integer.valueOf(id), value);
        return id;
    }

    public Object get(Integer id) {
        return entries.get(id);
    }

    /** The ids in use, in order. */
    public List<Integer> keys() {
        return new ArrayList<Integer>(entries.keySet());
    }
}
