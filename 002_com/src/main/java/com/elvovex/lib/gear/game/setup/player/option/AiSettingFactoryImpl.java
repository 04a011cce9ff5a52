package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.core.ui.component.Toolkit;
import com.elvovex.lib.core.ui.component.Widget;

/**
 * Builds an AiSettingPage for the given toolkit.
 */
class AiSettingFactoryImpl extends AiSettingFactoryBase {

	final AiSettingFactory factory;
	
	AiSettingFactoryImpl(AiSettingFactory factory) {
		this.factory = factory;
	}

	public AiSetting create(Toolkit toolkit) {		
		return new AiSettingPage(toolkit);
	}

	@Override
	public Widget createComponent(Toolkit toolkit) {
		return create(toolkit);
	}

}
