/*
 * Key for AvatarGenerator views; each createFactory call builds a new AvatarGeneratorFactory bound
 * to this key.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AvatarGeneratorDescriptor extends ViewKey {
	
	public AvatarGeneratorFactoryProvider create() {
		return new AvatarGeneratorFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
