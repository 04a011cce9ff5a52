/*
 * View key for purchase lists; each createFactory call returns a new PurchaseListFactory bound to
 * this key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PurchaseListType extends ViewKey {
	
	public PurchaseListTypeBase create() {
		return new PurchaseListFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
