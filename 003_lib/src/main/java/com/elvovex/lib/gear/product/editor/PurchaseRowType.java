/*
 * View key for purchase rows; each createFactory call returns a new PurchaseRowFactory bound to
 * this key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PurchaseRowType extends ViewKey {
	
	public PurchaseRowTypeBase create() {
		return new PurchaseRowFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
