/*
 * Key behind PurchaseViewBase.FACTORY; each createFactory call returns a new factory bound to this
 * key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewKey;

class PurchaseViewProvider extends ViewKey {

	@Override
	public PurchaseFactoryBase createFactory() {
		return new PurchaseViewFactory(this);
	}
}
