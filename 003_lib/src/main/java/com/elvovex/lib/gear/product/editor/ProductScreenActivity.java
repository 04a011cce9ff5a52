/*
 * View provider around a products and bargains screen resolved from the default delegating view.
 * show builds one, loads it from the session, then hands it to the current UI to draw.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public class ProductScreenActivity extends ViewProvider {
	
	public ProductScreenActivity() {
		this((ProductsAndBargainsScreenBase)DelegatingView.DEFAULT.resolve(ProductsAndBargainsScreenBase.TYPE));
	}
	
	public ProductScreenActivity(ProductsAndBargainsScreenBase view) {
		super(view);
	}

	public static void show(Session session) {
		// add a screen to the window
		ProductScreenActivity screen = new ProductScreenActivity();
		// Loading happens before the draw call, so the screen already holds the session's data
		// when it is handed to the UI.
		screen.load(session);
		
		// show window
		UiFactory.getCurrent().draw(screen);
	}

	public ProductsAndBargainsScreenBase getScreen() {
		return (ProductsAndBargainsScreenBase)super.getPainter();
	}

	/**
	 * Private, so only show triggers loading; other callers reach the screen through getScreen().
	 */
	private void load(Session session) {
		getScreen().load(session);
	}

	@Override
	public Painter getPainter() {
		return getScreen();
	}
}
