/*
 * Ties every player-count setting factory to the shared PlayerCountSetting.factory key.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class SettingFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PlayerCountSetting.factory;
	}

}
