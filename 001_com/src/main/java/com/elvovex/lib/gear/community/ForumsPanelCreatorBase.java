package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Creator;
import com.elvovex.lib.base.layout.view.Descriptor;

/**
 * Binds every forums panel creator to the one shared descriptor.
 */
public abstract class ForumsPanelCreatorBase implements Creator {

	@Override
	public final Descriptor getDescriptor() {
		return ForumsPanelBase.FACTORY;
	}

}
