package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Factory that always creates a GuidePanel for the admin view type, whatever cache is passed.
 */
class AdminViewFactory extends AdminViewDescriptor {

	AdminViewFactory(final AdminViewType type) {
		this.type = type;
	}
	
	/**
	 * Creates the panel to represent the view type.
	 * @param cache The view cache.
	 * @return A panel representation for the view type.
	 */
	public AdminView createAdminView(final ViewCache cache) {
		return new GuidePanel(cache);
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewFactory#create(com.elvovex.lib.ui.view.ViewCache)
	 */
	@Override
	public ViewHandle create(final ViewCache cache) {
		// Narrows through createAdminView so subclasses can override the admin-typed creation
		// alone.
		return createAdminView(cache);
	}

	final AdminViewType type;
	
}
