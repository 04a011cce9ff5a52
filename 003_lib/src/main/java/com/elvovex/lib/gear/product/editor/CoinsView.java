/*
 * Abstract view host for the coins view, carrying the shared key used to resolve its factory.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CoinsView extends ViewHost {
	public static final ViewKey FACTORY = new CoinsViewFactory();
	
	protected CoinsView(ViewCache b) {
		super(b);
	}

}
