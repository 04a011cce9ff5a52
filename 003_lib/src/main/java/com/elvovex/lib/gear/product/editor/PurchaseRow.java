/*
 * Delegating view for one purchase row; update stores the entry and forwards it with its store
 * item to the row view resolved under PurchaseRowBase.TYPE, which getContext also returns.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;

public class PurchaseRow extends DelegatingView {
	
	private ProductEntry item;
	
	public PurchaseRow() {
		this((PurchaseRowBase)DelegatingView.DEFAULT.resolve(PurchaseRowBase.TYPE));
	}
	
	public PurchaseRow(PurchaseRowBase context) {
		super(context);
	}
	
	public PurchaseRowBase getPurchaseRow() {
		return (PurchaseRowBase)super.getContext();
	}
	
	public void update(ProductEntry item, StoreItem member) {
		this.item = item;
		getPurchaseRow().update(item, member);
	}

	@Override
	public ViewHost getContext() {
		return getPurchaseRow();
	}

}
