package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A factory to provide an admin guide component to render.
 */
public abstract class AdminGuideDescriptor implements ViewFactory {

	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewFactory#getKey()
	 */
	@Override
	public final ViewKey getKey() {
		// Final so every admin guide factory maps to the shared AdminGuideBase.TYPE key.
		return AdminGuideBase.TYPE;
	}
	
}
