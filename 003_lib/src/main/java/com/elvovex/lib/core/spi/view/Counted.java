/*
 * Adds getCount2(), an int reading, to IndexedModel; CountedList and CountedTable both inherit it.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Counted extends IndexedModel {
	
	int getCount2();
	
}
