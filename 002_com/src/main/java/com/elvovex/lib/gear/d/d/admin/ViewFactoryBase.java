package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.kit.ui.view.ComponentFactory;
import com.elvovex.lib.kit.ui.view.ComponentType;

/**
 * Pins the factory to View.TYPE; final so subclasses cannot report another type.
 */
public abstract class ViewFactoryBase  implements ComponentFactory {

	@Override
	public final ComponentType getType() {
		return View.TYPE;
	}

}
