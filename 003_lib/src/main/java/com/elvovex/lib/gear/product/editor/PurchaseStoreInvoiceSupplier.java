/*
 * Clipboard content supplier that reads the panel's storeInvoiceId at call time, so it returns the
 * text of the latest entry shown, or null after the panel is cleared.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.collection.ObjectSupplier;

class PurchaseStoreInvoiceSupplier implements ObjectSupplier {

	final PurchaseDetailPanel panel;
	
	PurchaseStoreInvoiceSupplier(PurchaseDetailPanel panel) {
		this.panel = panel;
	}

	public String getStoreInvoice() {
		return panel.storeInvoiceId;
	}
	
	@Override
	public Object get() {
		return getStoreInvoice();
	}

}
