/*
 * Delegating view around a purchase list resolved from the default view under
 * PurchaseListBase.TYPE; update passes the entry and store item arrays straight to that list, and
 * getContext returns the same list.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;

public class PurchaseListActivity extends DelegatingView {
	
	public PurchaseListActivity() {
		this((PurchaseListBase)DelegatingView.DEFAULT.resolve(PurchaseListBase.TYPE));
	}
	
	/**
	 * Constructor.
	 * 
	 * @param context the context
	 */
	public PurchaseListActivity(PurchaseListBase context) {
		super(context);
	}

	public PurchaseListBase getList() {
		return (PurchaseListBase)super.getContext();
	}

	public void update(ProductEntry[] item, StoreItem[] members) {
		getList().update(item, members);
	}

	@Override
	public ViewHost getContext() {
		return getList();
	}
	
}
