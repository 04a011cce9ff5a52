/*
 * Delegating view that holds a CoinsView and exposes it through a typed getView. When no view is
 * passed, the CoinsView is resolved from the default registry.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Controller that pilots the coins view panel.
 */
public class CoinsPanelController extends DelegatingView {
	
	public CoinsPanelController() {
		this((CoinsView)DelegatingView.DEFAULT.resolve(CoinsView.FACTORY));
	}
	
	public CoinsPanelController(CoinsView view) {
		super(view);
	}
	
	public CoinsView getView() {
		return (CoinsView)super.getContext();
	}

	/**
	 * getView reads the superclass context directly, so this override does not recurse.
	 */
	@Override
	public ViewHost getContext() {
		return getView();
	}

}
