package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

/**
 * Fixes the factory for progress bar creators.
 */
public abstract class ProgressBarCreatorBase implements ViewCreator {

	@Override
	public final ViewFactory getFactory() {
		return ProgressBase.factory;
	}
}
