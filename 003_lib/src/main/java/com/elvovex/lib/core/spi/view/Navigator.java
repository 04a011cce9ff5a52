/*
 * Groups five sub-models (home, back, forward, index and search), each behind its own getter, and
 * adds a close() action.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Navigator extends IndexedModel {
	
	Home getHome();

	Backable getBack();

	CellStyle getForward();

	Wrappable getIndex();

	Searchable getSearch();

	void close();

}
