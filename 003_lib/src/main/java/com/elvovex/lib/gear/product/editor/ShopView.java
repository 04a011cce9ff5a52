/*
 * Delegating wrapper around a purchase view. The constructor resolves a view if none is given,
 * registers a ShopViewListener, calls setVisible(false) and then sets the item and session.
 * Updates from the view reach the optional refreshable field.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ShopView extends DelegatingView {

	// ---------- ATTRIBUTES ----------

	ShopRefreshable refreshable;

	private StoreItem item;

	// ---------- CONSTRUCTOR ----------

	public ShopView() {
		this((PurchaseViewBase) DEFAULT.resolve(PurchaseViewBase.FACTORY));
	}

	public ShopView(PurchaseViewBase view) {
		this(view, null);
	}

	public ShopView(PurchaseViewBase view, StoreItem item) {
		this(view, item, null);
	}

	public ShopView(PurchaseViewBase view, StoreItem item, Session session) {
		// base-class
		super(view);

		// initialize
		view.setListener(new ShopViewListener(this));

		// update purchase view
		getPurchaseView().setVisible(false);

		// Item and session may both be null from the shorter constructors; the view then clears
		// its contents.
		setItem(item, session);
	}

	// ---------- METHODS ----------

	public PurchaseViewBase getPurchaseView() {
		// The cast holds because every constructor passes a PurchaseViewBase to super.
		return (PurchaseViewBase)super.getContext();
	}

	public void setItem(StoreItem item, Session session) {
		// set item
		this.item = item;
		// update purchase
		getPurchaseView().setItem(item, session);
	}

	@Override
	public ViewHost getContext() {
		return getPurchaseView();
	}

}
