/*
 * Ties every feature page factory to the shared FeaturePageBase.FACTORY key; getKey is final so
 * subclasses keep it.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The Feature Page Factory Base.
 * 
 */
public abstract class FeaturePageFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return FeaturePageBase.FACTORY;
	}
	
}
