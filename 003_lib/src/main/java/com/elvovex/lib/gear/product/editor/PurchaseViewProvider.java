package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gui.dialog.view.ViewSpec;

/**
 * Spec behind PurchaseViewBase.FACTORY.
 */
class PurchaseViewProvider extends ViewSpec {

	@Override
	public PurchaseFactoryBase createFactory() {
		return new PurchaseViewFactory(this);
	}
}
