/*
 * Abstract painter for the products and bargains screen; TYPE is the key its factory reports, and
 * load fills the screen from a Session.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ProductsAndBargainsScreenBase extends Painter {
	
	public static final ViewKey TYPE = new ProductsAndBargainsScreenType();

	protected ProductsAndBargainsScreenBase(ViewCache context) {
		super(context);
	}
	
	public abstract void load(Session device);

}
