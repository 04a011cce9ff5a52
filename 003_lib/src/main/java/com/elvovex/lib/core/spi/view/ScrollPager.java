/*
 * Adds nothing to Pager, so it has the same contract as ZoomPager under a separate type.
 */
package com.elvovex.lib.core.spi.view;

public interface ScrollPager extends Pager {
	
}
