/*
 * Pairs a tick() action with an int reading, getCount(), on IndexedModel.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Ticker extends IndexedModel {

	void tick();
	
	int getCount();
	
}
