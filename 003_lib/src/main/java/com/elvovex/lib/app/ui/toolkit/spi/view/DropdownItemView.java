package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of one item in a dropdown's list.
 */
public interface DropdownItemView extends IndexedModel {

	/** Told when the item is chosen. */
	void select();

}
