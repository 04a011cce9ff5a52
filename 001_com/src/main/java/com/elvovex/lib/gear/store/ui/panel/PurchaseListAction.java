package com.elvovex.lib.gear.store.ui.panel;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.product.editor.PurchasesScreen;

/**
 * Shows the purchase history of the logged-in account.
 */
class PurchaseListAction extends HandleAdapter {

	final Session session;

	PurchaseListAction(Session session) {
		this.session = session;
	}

	@Override
	public void start() {
		PurchasesScreen.show(session, session.getManager().getHost().getAccount());
	}

}
