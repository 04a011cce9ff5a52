/*
 * Abstract painter for the promo generator, with the shared key used to resolve its factory and a
 * resolve hook that receives the session.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View for the promo generator.
 */
public abstract class PromoGeneratorView extends Painter {
	public static final ViewKey FACTORY = new PromoGeneratorViewFactory();
	
	protected PromoGeneratorView(ViewCache b) {
		super(b);
	}

	public abstract void resolve(Session context);
	
}
