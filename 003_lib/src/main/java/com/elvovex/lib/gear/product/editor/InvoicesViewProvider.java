/*
 * Key behind InvoicesViewBase.FACTORY; each createFactory call returns a new factory bound to this
 * key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewKey;

class InvoicesViewProvider extends ViewKey {

	@Override
	public InvoicesFactoryBase createFactory() {
		return new InvoicesViewFactory(this);
	}
}
