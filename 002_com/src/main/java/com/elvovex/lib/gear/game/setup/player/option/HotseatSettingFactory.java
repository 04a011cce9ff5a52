package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.core.ui.component.Toolkit;
import com.elvovex.lib.core.ui.component.Widget;

/**
 * Keeps a reference to its type but builds HotseatSetting directly.
 */
class HotseatSettingFactory extends SettingFactoryBase {

	final PlayerCountSettingFactory factory;
	
	HotseatSettingFactory(PlayerCountSettingFactory factory) {
		this.factory = factory;
	}

	public PlayerCountSetting create(Toolkit toolkit) {		
		return new HotseatSetting(toolkit);
	}

	@Override
	public Widget createComponent(Toolkit toolkit) {
		return create(toolkit);
	}

}
