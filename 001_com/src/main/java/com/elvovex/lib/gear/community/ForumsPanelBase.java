package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Descriptor;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.Panel;

/**
 * A panel to show all the Forums.
 */
public abstract class ForumsPanelBase extends Panel {
	
	/**
	 * Shared descriptor that registry lookups use to build the panel.
	 */
	public static final Descriptor FACTORY = new ForumsPanelDescriptor();
	
	protected ForumsPanelBase(Environment environment) {
		super(environment);
	}
	
}
