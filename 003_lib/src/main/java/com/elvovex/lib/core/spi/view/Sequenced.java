/*
 * Pairs an int reading, getSequence(), with an advance() action on IndexedModel.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Sequenced extends IndexedModel {

	int getSequence();

	void advance();
	
}
