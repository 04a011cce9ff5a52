package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * An abstract component to represent the admin guide.
 */
public abstract class AdminGuideBase extends Painter {
	
	/**
	 * Shared key for admin guides, used by descriptors and the frame cache.
	 */
	public static final ViewKey TYPE = new AdminGuideType();

	/**
	 * Creates new admin guide.
	 * @param cache The view cache.
	 */
	protected AdminGuideBase(final ViewCache cache) {
		super(cache);
	}

}
