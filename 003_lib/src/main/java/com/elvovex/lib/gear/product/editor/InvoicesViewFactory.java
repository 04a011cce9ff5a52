/*
 * Factory that builds an InvoicesView for a given view cache; it keeps the provider that created
 * it, but create does not read it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;

class InvoicesViewFactory extends InvoicesFactoryBase {

	final InvoicesViewProvider provider;

	InvoicesViewFactory(InvoicesViewProvider provider) {
		this.provider = provider;
	}

	@Override
	public InvoicesViewBase create(ViewCache cache) {
		return new InvoicesView(cache);
	}
}
