/*
 * Default AvatarGenerator factory: the generic create call goes through createGenerator.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AvatarGeneratorFactory extends AvatarGeneratorFactoryProvider {
	
	AvatarGeneratorFactory(final AvatarGeneratorDescriptor outer) {
		this.outer = outer;
	}
	
	final AvatarGeneratorDescriptor outer;
	
	public AvatarGenerator createGenerator(ViewCache cache) {
		// Every request yields a fresh AvatarGeneratorPanel built on the caller's view cache.
		return new AvatarGeneratorPanel(cache);
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createGenerator(cache);
	}
	
}
