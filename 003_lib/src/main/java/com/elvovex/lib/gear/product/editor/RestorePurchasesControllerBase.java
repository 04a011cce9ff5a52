/*
 * Abstract restore view that takes a listener and the inventory to restore from; its shared key
 * resolves through a factory to a provider that creates RestorePurchasesController.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.inventory.Inventory;

public abstract class RestorePurchasesControllerBase extends Painter {
	
	public static final ViewKey factory = new RestorePurchasesControllerFactory();

	protected RestorePurchasesControllerBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(RestoreListener listener);

	public abstract void setStore(Inventory store);

}
