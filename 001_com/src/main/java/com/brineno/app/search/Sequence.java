package com.brineno.app.search;

/**
 * An indexed sequence of keyed entries.
 */
public interface Sequence {

    /**
     * Returns the number of entries.
     * @return the count
     */
    public int size();
    
    /**
     * Returns the entry for the given index.
     * @param index the index
     * @return the entry
     */
    public Keyed at(int index);
	
}
