/*
 * Abstract coin payment view that declares the listener and price setters dialogs call, and holds
 * the shared key whose factory creates the concrete presenter.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CoinPaymentPresenterBase extends Painter {
	
	public static final ViewKey factory = new CoinPaymentPresenterFactory();

	protected CoinPaymentPresenterBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(CoinPaymentListener listener);

	public abstract void setPrice(CharSequence description, long cost);

}
