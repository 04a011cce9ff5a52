/*
 * Factory keyed by PurchaseListBase.TYPE that builds a PurchaseListView; that view takes no cache
 * and uses Environment.DEFAULT.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PurchaseListFactory extends PurchaseListTypeBase {
	final PurchaseListType type;
	
	PurchaseListFactory(PurchaseListType type) {
		this.type = type;
	}

	public PurchaseListBase createList(ViewCache cache) {
		return new PurchaseListView();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createList(cache);
	}
}
