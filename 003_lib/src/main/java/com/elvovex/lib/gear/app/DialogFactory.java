/*
 * Each create call returns a new ProductsPanel over the given view cache, reached through the
 * PurchaseControllerProviderBase type.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.ProductIcon;
import com.elvovex.lib.gear.product.editor.ProductsPanel;
import com.elvovex.lib.gear.product.editor.PurchaseControllerProviderBase;

class DialogFactory extends PurchaseControllerProviderBase {

	final AppLoader host;
	final ProductIcon productIcon;
	
	DialogFactory(AppLoader host, ProductIcon productIcon) {
		this.host = host;
		this.productIcon = productIcon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Every panel shares the single ProductIcon fixed in the constructor; the final field
		// means it cannot change later.
		return new ProductsPanel(viewCache, productIcon);
	}
	
}
