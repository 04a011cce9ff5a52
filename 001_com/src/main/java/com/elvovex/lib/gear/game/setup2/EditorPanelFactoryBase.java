/*
 * Base for check-panel factories; getKey is final and always reports
 * AbstractGameCheckPanel.FACTORY.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorPanelFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractGameCheckPanel.FACTORY;
	}

}
