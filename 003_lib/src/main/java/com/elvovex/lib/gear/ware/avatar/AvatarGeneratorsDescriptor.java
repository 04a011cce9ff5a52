/*
 * Key for AvatarGeneratorsBase views; createFactory returns a new AvatarGeneratorsFactory tied to
 * this key on every call.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Descriptor for AvatarGenerators
 */
class AvatarGeneratorsDescriptor extends ViewKey {
	
	public AvatarGeneratorsFactoryProvider create() {
		return new AvatarGeneratorsFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
