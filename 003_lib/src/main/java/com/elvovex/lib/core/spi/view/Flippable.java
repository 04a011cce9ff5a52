/*
 * Adds a flip() action with no arguments or result; Split returns one from getFlipper().
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Flippable extends IndexedModel {
	
	void flip();
	
}
