package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type for admin guides. newFactory returns a new factory on each call.
 */
class AdminGuideType extends ViewKey {

	/**
	 * Creates the window type descriptor.
	 * @return The window type descriptor.
	 */
	public AdminGuideDescriptor createDescriptor() {
		return new AdminGuideFactory(this);
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewType#newFactory()
	 */
	@Override
	public ViewFactory createFactory() {
		return createDescriptor();
	}

}
