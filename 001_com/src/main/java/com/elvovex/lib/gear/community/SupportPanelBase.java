package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Descriptor;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.Panel;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Panel for support content; needs an action listener and a session before use.
 */
public abstract class SupportPanelBase extends Panel {
	
	public static final Descriptor FACTORY = new SupportPanelDescriptor();
	
	protected SupportPanelBase(Environment environment) {
		super(environment);
	}
	
	/**
	 * The listener is called when the panel requests its dialog be closed.
	 */
	public abstract void setActionListener(ActionListener listener);
	public abstract void setProduct(Session product);
	
}
