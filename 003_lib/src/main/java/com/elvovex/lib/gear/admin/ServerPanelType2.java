package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type for server panels. newFactory returns a new factory on each call.
 */
class ServerPanelType2 extends ViewKey {

	/**
	 * Creates the window type descriptor.
	 * @return The window type descriptor.
	 */
	public ServerPanelDescriptor createPanelDescriptor() {
		return new ServerPanelFactory2(this);
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewType#newFactory()
	 */
	@Override
	public ViewFactory createFactory() {
		return createPanelDescriptor();
	}

}
