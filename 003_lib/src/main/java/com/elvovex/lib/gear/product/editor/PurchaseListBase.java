/*
 * Abstract view host for a list of purchases; update takes parallel arrays in which members[i] is
 * the store item for item[i], and TYPE keys its factory.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;

public abstract class PurchaseListBase extends ViewHost {
	
	public static final ViewKey TYPE = new PurchaseListType();

	protected PurchaseListBase(ViewCache context) {
		super(context);
	}
	
	public abstract void update(ProductEntry[] item, StoreItem[] members);

}
