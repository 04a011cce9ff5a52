package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Creator;
import com.elvovex.lib.base.layout.view.Descriptor;

/**
 * Descriptor whose creators build support panels.
 */
final class SupportPanelDescriptor extends Descriptor {

	public SupportPanelCreatorBase create() {
		return new SupportPanelCreator(this);
	}
	
	@Override
	public Creator newCreator() {
		return create();
	}
	
}
