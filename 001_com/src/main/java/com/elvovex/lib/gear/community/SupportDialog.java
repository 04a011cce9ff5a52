/*
 * Delegating view around a support panel that sets up the close chain. The constructor gives the
 * panel a DialogCloseAdapter and the session, and setCloseListener supplies what that adapter
 * calls.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.daemon.Session;

public class SupportDialog extends DelegatingView {

	CloseListener closeListener;
	
	public SupportDialog(SupportPanelBase panel, Session product) {
		super(panel);
		
		panel.setActionListener(new DialogCloseAdapter(this));
		panel.setProduct(product);
	}
	
	public SupportPanelBase getPanel() {
		// Uses super.getContext so that the getContext override below does not call itself.
		return (SupportPanelBase) super.getContext();
	}

	public SupportDialog setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
		return this;
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
