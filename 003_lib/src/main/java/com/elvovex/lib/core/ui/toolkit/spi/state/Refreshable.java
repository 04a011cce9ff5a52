/*
 * Adds a refresh() action to IndexedModel; Grid.getFooter() returns this type.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Refreshable extends IndexedModel {
	
	void refresh();
	
}
