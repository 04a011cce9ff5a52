/*
 * View provider for the coins window. open builds a controller around a CoinsPanelView resolved
 * from the default registry and draws it on the current window.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Controller that pilots the coins window view panel.
 */
public class CoinsWindowController extends ViewProvider {
	
	public CoinsWindowController() {
		this((CoinsPanelView)DelegatingView.DEFAULT.resolve(CoinsPanelView.FACTORY));
	}
	
	public CoinsWindowController(CoinsPanelView view) {
		super(view);
	}
	
	public static void open() {
		// create controller
		CoinsWindowController controller = new CoinsWindowController();
		
		// show controller
		UiFactory.getCurrent().draw(controller);
	}
	
	public CoinsPanelView getView() {
		return (CoinsPanelView)super.getPainter();
	}

	/**
	 * getView casts the superclass painter, so this override hands callers the same panel without
	 * recursing.
	 */
	@Override
	public Painter getPainter() {
		return getView();
	}

}
