/*
 * View key for player-count settings, whose factory is always a HotseatSettingFactory holding this
 * key.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class PlayerCountSettingFactory extends ViewKey {


	public SettingFactoryBase create() {
		return new HotseatSettingFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
