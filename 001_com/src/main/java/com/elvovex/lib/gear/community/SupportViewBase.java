/*
 * Abstract painter base for support views. SupportWindow resolves the FACTORY key and calls
 * setProduct to pass in its session before any painting.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.gear.daemon.Session;

public abstract class SupportViewBase extends Painter {

	public static final ViewKey FACTORY = new SupportViewDescriptor();

	protected SupportViewBase(ViewCache environment) {
		super(environment);
	}
	
	public abstract void setProduct(Session product);
	
}
