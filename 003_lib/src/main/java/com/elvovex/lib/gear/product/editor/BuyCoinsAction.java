/*
 * Buy button handler: starting it asks ProductLoader to load the default store item from the
 * session's billing info, with a BuyCoinsListener that ignores accept and cancel.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class BuyCoinsAction extends HandleAdapter {
	final Session session;
	final CoinsPurchasePanel panel;
	
	BuyCoinsAction(CoinsPurchasePanel parent, Session session) {
		super();
		this.panel = parent;
		this.session = session;
	}

	@Override
	public void start() {
		ProductLoader.load(session.getNotifier().getBillingInfo(), new BuyCoinsListener(this), null, StoreItem.defaultProduct);
	}

}
