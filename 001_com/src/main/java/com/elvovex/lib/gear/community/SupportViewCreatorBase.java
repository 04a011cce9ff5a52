package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Creator;
import com.elvovex.lib.base.layout.view.Descriptor;

/**
 * Binds every support view creator to the one shared descriptor.
 */
public abstract class SupportViewCreatorBase implements Creator {

	@Override
	public final Descriptor getDescriptor() {
		return SupportViewBase.FACTORY;
	}

}
