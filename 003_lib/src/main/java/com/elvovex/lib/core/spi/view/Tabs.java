/*
 * Exposes three sub-models: a Directed leading, a Slot trailing and a Pulsable center.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Tabs extends IndexedModel {
	
	Directed getLeading();

	Slot getTrailing();

	Pulsable getCenter();

}
