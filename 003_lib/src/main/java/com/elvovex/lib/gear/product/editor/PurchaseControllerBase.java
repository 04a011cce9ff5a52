/*
 * Abstract purchase view that accepts a listener and the listings, wallet and user to show; its
 * shared key resolves to a factory whose provider creates a ProductsPanel.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Listing;

public abstract class PurchaseControllerBase extends Painter {
	
	public static final ViewKey factory = new PurchaseControllerFactory();

	protected PurchaseControllerBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(PurchaseDialogListener listener);

	public abstract void setItems(Listing[] listings, EntryList wallet, UserId session);

}
