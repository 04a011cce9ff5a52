package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

/**
 * Fixes the factory for bundle id panel creators.
 */
public abstract class DialogCreatorBase2 implements ViewCreator {

	@Override
	public final ViewFactory getFactory() {
		return BundleIdPanelBase.factory;
	}
}
