package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gui.dialog.view.ViewSpec;

/**
 * Spec behind InvoicesViewBase.FACTORY; each call makes a new factory.
 */
class InvoicesViewProvider extends ViewSpec {

	@Override
	public InvoicesFactoryBase createFactory() {
		return new InvoicesViewFactory(this);
	}
}
