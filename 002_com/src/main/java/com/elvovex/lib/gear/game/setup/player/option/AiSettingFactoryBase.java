/*
 * Ties every AI setting factory to the single shared AiSetting.factory key.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AiSettingFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AiSetting.factory;
	}

}
