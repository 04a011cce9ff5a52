/*
 * Factory keyed by PurchaseRowBase.TYPE that builds each row as a PurchaseDetailPanel using the
 * given view cache.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PurchaseRowFactory extends PurchaseRowTypeBase {
	
	final PurchaseRowType type;
	
	PurchaseRowFactory(PurchaseRowType type) {
		this.type = type;
	}

	public PurchaseRowBase createRow(ViewCache cache) {
		return new PurchaseDetailPanel(cache); 
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createRow(cache);
	}
}
