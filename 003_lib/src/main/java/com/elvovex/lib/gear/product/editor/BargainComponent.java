package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.room.editor.ReadyListener;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of the listing form that ProductEditor drives: it loads a listing with its store item, tells
 * the ready listener about edits and builds the edited copy. factory is the key the form is
 * resolved by.
 */
public abstract class BargainComponent extends ViewHost {

	public static final ViewKey factory = new BargainComponentFactory();

	protected BargainComponent(ViewCache cache) {
		super(cache);
	}

	public abstract void setReadyListener(ReadyListener listener);

	public abstract void setBargainSet(Cash cash);

	/**
	 * Throws FullException when a required field is invalid.
	 */
	public abstract Listing getBargain() throws FullException;

	public abstract void loadBargain(Listing product, StoreItem item);

}
