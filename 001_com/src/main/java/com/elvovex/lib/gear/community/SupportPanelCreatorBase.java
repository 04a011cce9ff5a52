package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Creator;
import com.elvovex.lib.base.layout.view.Descriptor;

/**
 * Binds every support panel creator to the one shared descriptor.
 */
public abstract class SupportPanelCreatorBase implements Creator {

	@Override
	public final Descriptor getDescriptor() {
		return SupportPanelBase.FACTORY;
	}

}
