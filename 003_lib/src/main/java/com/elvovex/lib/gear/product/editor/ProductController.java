/*
 * Abstract painter for the product purchase view, registered under the shared FACTORY key that the
 * controller factory classes return. Implementations get their state through four update
 * overloads: the view listener, the inventory, a listing and the user id.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.account.UserId;

public abstract class ProductController extends Painter {

	/**
	 * A single static key; ControllerFactoryProvider.getKey returns this same object.
	 */
	public static final ViewKey FACTORY = new ProductControllerFactory();
	
	protected ProductController(ViewCache cache) {
		super(cache);
	}

	public abstract void update(ViewListener listener);
	public abstract void update(Inventory inventory);
	public abstract void update(Listing item);
	public abstract void update(UserId state);
}
