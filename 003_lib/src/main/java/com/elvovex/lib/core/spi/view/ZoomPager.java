/*
 * Adds nothing to Pager, so it has the same contract as ScrollPager under a separate type.
 */
package com.elvovex.lib.core.spi.view;

public interface ZoomPager extends Pager {
	
}
