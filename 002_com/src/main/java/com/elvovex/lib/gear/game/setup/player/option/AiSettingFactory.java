/*
 * View key for AI settings, whose factory creates AiSettingFactoryImpl instances that hold a
 * reference back to this key.
 */
package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class AiSettingFactory extends ViewKey {


	public AiSettingFactoryBase create() {
		return new AiSettingFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
