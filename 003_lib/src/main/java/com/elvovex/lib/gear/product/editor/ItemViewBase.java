/*
 * Abstract host for an item view, looked up through a FACTORY key built from
 * PromoGeneratorFactory. Subclasses render from an expiring billing entry paired with its store
 * item.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

@SuppressWarnings("rawtypes")
public abstract class ItemViewBase extends ViewHost {


	// ==================== SINGLETON ====================


	public static final ViewKey FACTORY = new PromoGeneratorFactory();


	// ==================== METHODS ====================


	protected ItemViewBase(ViewCache cache) {
		// base-class
		super(cache);
	}


	/**
	 * Implementations receive the billing entry and the store item together.
	 */
	public abstract void draw(ExpiringItem item, StoreItem info);
}
