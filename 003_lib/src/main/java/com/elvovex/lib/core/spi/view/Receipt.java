/*
 * An ItemModel with no added members; ExtendedReceipt and IndexedReceipt build on it.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.ItemModel;

public interface Receipt extends ItemModel {
	
}
