package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.Inventory;

/**
 * Screen wrapper around a restore controller; it routes the result to an optional listener.
 */
public class RestorePurchasesDialog extends ViewProvider {
	RestoreResultListener listener; // may be null

	/**
	 * Create new purchase controller for given store. 
	 * The controller will already be attached to the store.
	 */
	public RestorePurchasesDialog(Inventory store) {
		// The controller comes from the default delegating view, so the implementation registered
		// under the factory key decides behaviour.
		this((RestorePurchasesControllerBase)DelegatingView.DEFAULT.resolve(RestorePurchasesControllerBase.factory), store);
	}

	/**
	 * The adapter is registered before the store is linked, so any callback the controller fires
	 * already has a route to the listener.
	 */
	public RestorePurchasesDialog(RestorePurchasesControllerBase controller, Inventory store) {
		super(controller);
		// register purchase controller
		controller.setListener(new RestoreListenerAdapter(this));
		// link the store
		getController().setStore(store);
	}

	public RestorePurchasesControllerBase getController() {
		return (RestorePurchasesControllerBase)super.getPainter();
	}
	
	/**
	 * Environment neutral method to open the dialog.
	 */
	public static void open(Session client, RestoreResultListener listener) {
		// open purchasing dialog
		client.open(new RestoreLauncher(client, listener), true);
	}
	
	public RestorePurchasesDialog setListener(RestoreResultListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Returns the typed controller as this view's painter.
	 */
	@Override
	public Painter getPainter() {
		return getController();
	}
}
