package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.kit.ui.view.ComponentFactory;
import com.elvovex.lib.kit.ui.view.ComponentType;

/**
 * Fixes the reported type to GuideViewBase.TYPE; final so subclasses cannot change it.
 */
public abstract class GuideViewFactoryBase implements ComponentFactory {

	@Override
	public final ComponentType getType() {
		return GuideViewBase.TYPE;
	}

}
