package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.core.ui.component.ComponentFactory;
import com.elvovex.lib.core.ui.component.ComponentType;

/**
 * Ties every factory of this family to the one shared player-count type.
 */
public abstract class SettingFactoryBase implements ComponentFactory {

	@Override
	public final ComponentType type() {
		return PlayerCountSetting.factory;
	}

}
