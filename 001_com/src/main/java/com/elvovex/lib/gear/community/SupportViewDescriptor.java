package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Creator;
import com.elvovex.lib.base.layout.view.Descriptor;

/**
 * Descriptor whose creators build support views.
 */
final class SupportViewDescriptor extends Descriptor {

	public SupportViewCreatorBase create() {
		return new SupportViewCreator(this);
	}
	
	@Override
	public Creator newCreator() {
		return create();
	}
	
}
