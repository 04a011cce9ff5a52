/*
 * Key whose createFactory builds a new SupportViewCreator on every call, passing this descriptor
 * to it.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * ViewKey whose creators build support views.
 */
final class SupportViewDescriptor extends ViewKey {

	public SupportViewCreatorBase create() {
		return new SupportViewCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
