/*
 * Exposes an integer key for entries held in a search Sequence.
 */
package com.brineno.app.search;

public interface Keyed {

	public int key();
}
