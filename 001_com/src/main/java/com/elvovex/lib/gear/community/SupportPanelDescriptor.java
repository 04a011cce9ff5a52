/*
 * Key whose createFactory builds a new SupportPanelCreator on every call, passing this descriptor
 * to it.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * ViewKey whose creators build support panels.
 */
final class SupportPanelDescriptor extends ViewKey {

	public SupportPanelCreatorBase create() {
		return new SupportPanelCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
