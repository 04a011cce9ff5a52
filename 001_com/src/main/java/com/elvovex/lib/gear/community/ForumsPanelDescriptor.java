package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Creator;
import com.elvovex.lib.base.layout.view.Descriptor;

/**
 * Descriptor whose creators build forums panels.
 */
final class ForumsPanelDescriptor extends Descriptor {

	public ForumsPanelCreatorBase create() {
		return new ForumsPanelCreator(this);
	}
	
	@Override
	public Creator newCreator() {
		return create();
	}
	
}
