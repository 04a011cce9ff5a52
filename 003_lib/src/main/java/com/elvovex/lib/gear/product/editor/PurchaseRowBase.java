/*
 * Abstract view host for a single purchase row; update shows one ProductEntry with its StoreItem,
 * and TYPE is the key row factories report.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;

public abstract class PurchaseRowBase extends ViewHost {

	public static final ViewKey TYPE = new PurchaseRowType();

	protected PurchaseRowBase(ViewCache context) {
		super(context);
	}
	
	public abstract void update(ProductEntry item, StoreItem member);

}
