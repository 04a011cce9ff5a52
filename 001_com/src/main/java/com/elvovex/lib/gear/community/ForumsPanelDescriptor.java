/*
 * Key whose createFactory builds a new ForumsPanelCreator on every call, passing this descriptor
 * to it.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * ViewKey whose creators build forums panels.
 */
final class ForumsPanelDescriptor extends ViewKey {

	public ForumsPanelCreatorBase create() {
		return new ForumsPanelCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
