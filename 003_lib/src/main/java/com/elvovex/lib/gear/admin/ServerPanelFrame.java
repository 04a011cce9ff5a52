package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A wrapping panel for the server panel.
 */
public class ServerPanelFrame extends DelegatingView {

	/**
	 * Creates a new server panel frame.
	 */
	public ServerPanelFrame() {
		// Takes the panel from the shared cache for ServerPanel2.TYPE. The cast in getPanel relies
		// on that cache returning a ServerPanel2.
		this((ServerPanel2) DelegatingView.DEFAULT.resolve(ServerPanel2.TYPE));
	}
	
	/**
	 * Creates a new server panel frame.
	 * @param panel The panel to wrap.
	 */
	public ServerPanelFrame(final ServerPanel2 panel) {
		super(panel);
	}

	public ServerPanel2 getPanel() {
		// The cast succeeds only because every constructor wraps a ServerPanel2.
		return (ServerPanel2)super.getContext();
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.DelegatingView#getContext()
	 */
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
