/*
 * Default factory for the AvatarGeneratorsBase key; the generic create call delegates to
 * createPanel.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Factory to create AvatarGeneratorsPanel components.
 */
class AvatarGeneratorsFactory extends AvatarGeneratorsFactoryProvider {
	
	AvatarGeneratorsFactory(final AvatarGeneratorsDescriptor outer) {
		this.outer = outer;
	}
	
	final AvatarGeneratorsDescriptor outer;
	
	public AvatarGeneratorsBase createPanel(ViewCache cache) {
		// Every call builds a separate AvatarGeneratorsPanel, each with its own list button and
		// poller.
		return new AvatarGeneratorsPanel();
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}
	
}
