/*
 * Adds no members to Counted, so it has the same shape as CountedList but is a distinct type.
 */
package com.elvovex.lib.core.spi.view;

public interface CountedTable extends Counted {
	
}
