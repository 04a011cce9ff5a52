/*
 * An ArrayList of Pair entries that works from the front. prepend inserts at index 0, and hasFirst
 * and first report what sits there.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.loader.AbstractSerializer;

import java.util.ArrayList;

/**
 * List of pairs.
 * 
 */
public class PairList extends ArrayList {

	public static final AbstractSerializer SERIALIZER = new PairListSerializer();

	public PairList(int size) {
		super(size);
	}
	
	public boolean hasFirst() {
        return first() != null;
    }

	public Pair first() {
        if (size() >= 1) {
            return (Pair) get(0);
        }
        // An empty list yields null, which hasFirst tests for.
        return null;
    }

    public void prepend(String key, String value) {
        add(0, new Pair(key, value));
    }

}
