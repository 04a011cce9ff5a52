/*
 * Declares nothing beyond Counted and inherits getCount2() from it unchanged.
 */
package com.elvovex.lib.core.spi.view;

public interface CountedList extends Counted {
	
}
