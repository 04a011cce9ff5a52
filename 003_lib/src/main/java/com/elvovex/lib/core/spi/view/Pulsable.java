/*
 * Adds a pulse() action to IndexedModel; Tabs.getCenter() returns this type.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Pulsable extends IndexedModel {
	
	void pulse();

}
