/*
 * Context factory whose skin is a DefaultGuideSkin built with this factory. createSkin delegates
 * to create.
 */
package com.elvovex.lib.text.guide;

import com.elvovex.lib.ui.layout.context.ContextFactory;
import com.elvovex.lib.ui.layout.context.Skin;

final class GuideFactory extends ContextFactory {

	public GuideSkin create() {
		return new DefaultGuideSkin (this);
	}

	@Override
	public Skin createSkin() {
		return this.create();
	}
	
}
