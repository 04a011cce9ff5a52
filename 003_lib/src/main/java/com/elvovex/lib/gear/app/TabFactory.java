/*
 * Each create call returns a new ItemPurchasePanel bound to the supplied view cache; the
 * constructor only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.ItemPurchasePanel;
import com.elvovex.lib.gear.product.editor.ProductEditorFactoryBase;

class TabFactory extends ProductEditorFactoryBase {

	final AppLoader host;
	
	TabFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ItemPurchasePanel(viewCache);
	}
	
}
