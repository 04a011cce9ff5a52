/*
 * Abstract base for support panels, with the FACTORY key that SupportView resolves.
 * SupportDialog's constructor calls the two setters to pass in its close adapter and its session.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public abstract class SupportPanelBase extends ViewHost {
	
	public static final ViewKey FACTORY = new SupportPanelDescriptor();
	
	protected SupportPanelBase(ViewCache environment) {
		super(environment);
	}
	
	public abstract void setActionListener(ActionListener listener);
	public abstract void setProduct(Session product);
	
}
