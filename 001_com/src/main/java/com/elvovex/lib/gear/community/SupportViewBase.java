package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Descriptor;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.WindowView;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Window view for support; needs a session before it opens.
 */
public abstract class SupportViewBase extends WindowView {

	public static final Descriptor FACTORY = new SupportViewDescriptor();

	protected SupportViewBase(Environment environment) {
		super(environment);
	}
	
	public abstract void setProduct(Session product);
	
}
