/*
 * Provider whose create delegates to createView, which builds an ItemListView through its
 * no-argument constructor using Environment.DEFAULT.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ItemViewProvider extends ItemViewProviderBase {

	final ItemViewFactory owner;
	
	ItemViewProvider(final ItemViewFactory owner) {
		this.owner = owner;
	}

	public ItemViewBase createView(final ViewCache cache) {
		return new ItemListView();
	}

	@Override
	public ViewHandle create(final ViewCache cache) {
		return createView(cache);
	}
	
}
