package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * Key for the purchase list; each call returns a new factory.
 */
class PurchaseListType extends ViewType {
	
	public PurchaseListTypeBase create() {
		return new PurchaseListFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
