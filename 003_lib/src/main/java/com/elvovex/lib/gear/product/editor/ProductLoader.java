/*
 * Entry points for showing the product purchase list, plus the view provider that wraps the
 * purchase controller. Each public load path first shows a loading dialog, then hands an async
 * task to the inventory or to the session search. Those tasks close the dialog and either call
 * loadItems again or call show, which builds a ProductLoader and draws it. LoaderCallback reads
 * the callback field when the controller reports accept or cancel.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public class ProductLoader extends ViewProvider {

	SpendDialogListener callback;

	public ProductLoader(Listing[] items, EntryList balances, UserId state) {
		this((PurchaseControllerBase) DelegatingView.DEFAULT.resolve(PurchaseControllerBase.factory), items, balances, state);
	}

	public ProductLoader(PurchaseControllerBase pc, Listing[] items, EntryList balances, UserId state) {
		super(pc);
		
		// The listener is installed before setItems so the controller can report through this
		// loader; it forwards to callback, which stays null until setCallback.
		pc.setListener(new LoaderCallback(this));
		this.getView().setItems(items, balances, state);
	}
	
	public static void load(Inventory iap, SpendDialogListener callback, BargainGroup special) {
		ProductLoader.load(iap, callback, special.getName(), special.getItems());
	}
	
	public static void load(Inventory iap, SpendDialogListener callback, String title, Product... target) {
		// show the loading dialog
		String loading = Messages.translate("loading[i18n]: loading");
		TextBlock loadingDialog = Alerts.createText(loading + "..."); // ex: Loading...
		
		iap.purchaseWithId(new DlcPurchaseTask(loadingDialog, iap, callback, title, target), title, target);
	}
	
	static void loadItems(Inventory iap, SpendDialogListener callback, String title, Product[] target, Listing[] items) {
		// show the loading dialog
		String loading = Messages.translate("loading[i18n]: loading");
		TextBlock loadingDialog = Alerts.createText(loading + "..."); // ex: Loading...
 			
		iap.runWhenReady(new ItemsLoadTask(loadingDialog, items, callback));
	}
	
	public static boolean canPurchase(Session context, UserId state) {
		// Only a non-null peer user qualifies; a null state or any other user type returns false
		// without touching the session.
		if ((state == null) || (state.getType() != UserType.PEER)) return false;
		
		// the account needs to be active
		return context.getManager().getHost().getPreferences().isActive();
	}

	public static void loadProducts(Session context, UserId state, SpendDialogListener callback) {
		// show the loading dialog
		String loading = Messages.translate("loading[i18n]: loading");
		TextBlock loadingDialog = Alerts.createText(loading + "..."); // ex: Loading...
 			
		// Searches the full range 0 to Long.MAX_VALUE for this user; ProductQueryTask then fetches
		// all listings, and ProductResultTask filters and shows them.
		context.getManager().getSearch().listenRange(new ProductQueryTask(context, loadingDialog, state, callback), 0, Long.MAX_VALUE, state);
	}
	
	static void show(Listing[] items, EntryList balances, UserId state, SpendDialogListener callback) {
		ProductLoader loader = new ProductLoader(items, balances, state);
		loader.setCallback(callback);
		
		// show the product list
		UiFactory.getCurrent().draw(loader);
	}
	
	public ProductLoader setCallback(SpendDialogListener callback) {
		this.callback = callback;
		return this;
	}
	
	public PurchaseControllerBase getView() {
		return (PurchaseControllerBase) super.getPainter();
	}
	
	/**
	 * getView calls the superclass version, so this override does not recurse; a painter that is
	 * not a PurchaseControllerBase fails at the cast.
	 */
	@Override
	public Painter getPainter() {
		return getView();
	}
}
