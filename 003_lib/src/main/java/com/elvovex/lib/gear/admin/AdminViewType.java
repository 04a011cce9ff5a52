package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type for admin views. Each call to newFactory builds a new factory bound to this type.
 */
class AdminViewType extends ViewKey {

	/**
	 * Creates the view type descriptor.
	 * @return The view type descriptor.
	 */
	public AdminViewDescriptor createView() {
		return new AdminViewFactory(this);
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewType#newFactory()
	 */
	@Override
	public ViewFactory createFactory() {
		return createView();
	}

}
