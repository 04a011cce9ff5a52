/*
 * Base for view factories whose final getKey always returns MapViewBase.FACTORY; TimerFactory
 * extends it and supplies only create.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BaseTimerFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return MapViewBase.FACTORY;
	}

}
