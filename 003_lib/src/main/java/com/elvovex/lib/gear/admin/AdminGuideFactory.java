package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AdminGuideFactory extends AdminGuideDescriptor {

	AdminGuideFactory(final AdminGuideType type) {
		this.type = type;
	}
	
	public AdminGuideBase createPanel(final ViewCache cache) {
		// Always creates an AdminGuide over the given cache.
		return new AdminGuide(cache);
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewFactory#create(com.elvovex.lib.ui.view.ViewCache)
	 */
	@Override
	public ViewHandle create(final ViewCache cache) {
		return createPanel(cache);
	}

	final AdminGuideType type;
	
}
