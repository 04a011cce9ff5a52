/*
 * Controller for a purchase dialog. It resolves a ProductController view, registers an
 * InventoryBuyListener on it, and pushes the product, listing and account to the view through its
 * setters. open sets all three plus the lifecycle listener before drawing the controller on the
 * current window, since the view's paint uses those values to start the purchase.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/*
 * The user interface controller.
 */
public class InventoryBuyController extends ViewProvider {
	/**
	 * Lifecycle that InventoryBuyListener starts or stops when the view shows or hides; may be
	 * null.
	 */
	Lifecycle listener;
	
	private Inventory product;
    private Listing inventory;
    private UserId account;
	
    InventoryBuyController(Inventory product) {
		this((ProductController)DelegatingView.DEFAULT.resolve(ProductController.FACTORY), product);
	}
    
    InventoryBuyController(ProductController view, Inventory product) {
    	super(view);
		view.update(new InventoryBuyListener(this)); // listen to the view
    	this.setProduct(product);
    }

	static void open(Inventory product, Listing inventory, UserId account, Lifecycle listener) {
		// create the controller
		final InventoryBuyController controller = new InventoryBuyController(product);
		controller.setInventory(inventory);
		controller.setAccount(account);
		controller.setListener(listener);
		
		// show the dialog
		AppWindow factory = UiFactory.getCurrent();
		factory.draw(controller);
	}

	public InventoryBuyController setListener(Lifecycle listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * Each setter stores the value here and also forwards it to the view, which keeps its own
	 * reference.
	 */
	public void setProduct(Inventory product) {
		this.product = product;
		this.getView().update(product);
	}
	
	public void setInventory(Listing inventory) {
		this.inventory = inventory;
		this.getView().update(inventory);
	}

	public void setAccount(UserId account) {
		this.account = account;
		this.getView().update(account);
	}

	public ProductController getView() {
		return (ProductController)super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return getView();
	}

}
