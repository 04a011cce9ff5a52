package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.base.ui.view.ViewType;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;

/**
 * Abstract list view for purchases, keyed by TYPE.
 */
public abstract class PurchaseListBase extends ViewHost {
	
	public static final ViewType TYPE = new PurchaseListType();

	protected PurchaseListBase(ViewCache context) {
		super(context);
	}
	
	/**
	 * item and members are parallel arrays of the same length.
	 */
	public abstract void update(ProductEntry[] item, StoreItem[] members);

}
