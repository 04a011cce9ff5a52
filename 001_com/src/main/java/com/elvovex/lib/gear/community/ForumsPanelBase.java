/*
 * Abstract base for forums panels. ForumsView and SupportPanel resolve its FACTORY key to obtain a
 * panel.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A panel to show all the Forums.
 */
public abstract class ForumsPanelBase extends ViewHost {
	
	public static final ViewKey FACTORY = new ForumsPanelDescriptor();
	
	protected ForumsPanelBase(ViewCache environment) {
		super(environment);
	}
	
}
