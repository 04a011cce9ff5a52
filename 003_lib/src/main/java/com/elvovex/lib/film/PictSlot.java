/*
 * A PictHolder subtype that adds no members of its own.
 */
package com.elvovex.lib.film;

public interface PictSlot extends PictHolder {
	
}
