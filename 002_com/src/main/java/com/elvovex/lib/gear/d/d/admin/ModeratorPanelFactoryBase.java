/*
 * Base factory whose final getKey always reports ModeratorPanelBase.TYPE for every subclass.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ModeratorPanelFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ModeratorPanelBase.TYPE;
	}

}
