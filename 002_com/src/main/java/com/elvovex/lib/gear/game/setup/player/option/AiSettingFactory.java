package com.elvovex.lib.gear.game.setup.player.option;

import com.elvovex.lib.core.ui.component.ComponentFactory;
import com.elvovex.lib.core.ui.component.ComponentType;

final class AiSettingFactory extends ComponentType {


	/**
	 * Every call returns a new factory instance.
	 */
	public AiSettingFactoryBase create() {
		return new AiSettingFactoryImpl(this);
	}

	@Override
	public ComponentFactory factory() {
		return create();
	}

}
