/*
 * Abstract painter for invoices views that holds the key used to look up their factory. Concrete
 * views must accept product and store item arrays through update.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class InvoicesViewBase extends Painter {


	// ==================== SINGLETON ====================


	public static final ViewKey FACTORY = new InvoicesViewProvider();


	// ==================== METHODS ====================


	protected InvoicesViewBase(ViewCache cache) {
		// base-class
		super(cache);
	}

	/**
	 * Subclasses receive the full product and store item arrays on each call, and InvoicesView
	 * forwards them to its list.
	 */
	public abstract void update(ProductEntry[] products, StoreItem[] items);
}
