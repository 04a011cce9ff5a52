/*
 * Abstract painter base for the coins panel, carrying the shared key used to resolve its factory.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CoinsPanelView extends Painter {
	public static final ViewKey FACTORY = new CoinsPanelViewFactory();
	
	protected CoinsPanelView(ViewCache b) {
		super(b);
	}

}
