/*
 * Adds a single click() action to IndexedModel; it takes no arguments and returns nothing.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Clickable extends IndexedModel {
	
	void click();
	
}
