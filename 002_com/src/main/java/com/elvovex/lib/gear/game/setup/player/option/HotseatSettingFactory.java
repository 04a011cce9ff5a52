/*
 * Factory under the player-count key that answers view requests by building a new HotseatSetting
 * for the given toolkit.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class HotseatSettingFactory extends SettingFactoryBase {

	final PlayerCountSettingFactory factory;
	
	HotseatSettingFactory(PlayerCountSettingFactory factory) {
		this.factory = factory;
	}

	public PlayerCountSetting createSetting(ViewCache toolkit) {		
		return new HotseatSetting(toolkit);
	}

	@Override
	public ViewHandle create(ViewCache toolkit) {
		return createSetting(toolkit);
	}

}
