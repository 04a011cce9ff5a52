/*
 * Each create call returns a new ItemPurchaseView over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.ItemPurchaseView;
import com.elvovex.lib.gear.product.editor.QuadIcon;
import com.elvovex.lib.gear.product.editor.PurchaseFactoryBase;

class FormFactory extends PurchaseFactoryBase {

	final AppLoader host;
	final QuadIcon quadIcon;
	
	FormFactory(AppLoader host, QuadIcon quadIcon) {
		this.host = host;
		this.quadIcon = quadIcon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// The QuadIcon fixed at construction is handed to every view, so all of them share that
		// one instance.
		return new ItemPurchaseView(viewCache, quadIcon);
	}
	
}
