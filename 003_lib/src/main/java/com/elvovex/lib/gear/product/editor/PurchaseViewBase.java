/*
 * Abstract host for a single purchase view, with the key used to resolve its factory. ShopView
 * drives it through setListener, setVisible and setItem, in that order in its constructor.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PurchaseViewBase extends ViewHost {


	// ==================== SINGLETON ====================


	public static final ViewKey FACTORY = new PurchaseViewProvider();


	// ==================== METHODS ====================


	protected PurchaseViewBase(ViewCache cache) {
		// base-class
		super(cache);
	}


	public abstract void setListener(PurchaseListener listener);

	public abstract void setVisible(boolean visible);

	/**
	 * ShopView's shorter constructors pass a null item and a null session here.
	 */
	public abstract void setItem(StoreItem item, Session session);
}
