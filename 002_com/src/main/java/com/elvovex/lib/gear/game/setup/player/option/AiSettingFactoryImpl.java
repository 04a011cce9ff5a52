/*
 * Factory that answers view requests by building a new AiSettingPage for the given toolkit,
 * keeping the key that created it.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AiSettingFactoryImpl extends AiSettingFactoryBase {

	final AiSettingFactory factory;
	
	AiSettingFactoryImpl(AiSettingFactory factory) {
		this.factory = factory;
	}

	public AiSetting createSetting(ViewCache toolkit) {		
		return new AiSettingPage(toolkit);
	}

	@Override
	public ViewHandle create(ViewCache toolkit) {
		return createSetting(toolkit);
	}

}
