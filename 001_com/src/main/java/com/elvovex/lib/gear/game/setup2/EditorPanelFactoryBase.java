package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.ScreenFactory;
import com.elvovex.lib.base.ui.screen.ScreenType;

/**
 * Ties every subclass to the check panel's registry type. Subclasses must build
 * AbstractGameCheckPanel instances.
 */
public abstract class EditorPanelFactoryBase implements ScreenFactory {

	@Override
	public final ScreenType getType() {
		return AbstractGameCheckPanel.FACTORY;
	}

}
