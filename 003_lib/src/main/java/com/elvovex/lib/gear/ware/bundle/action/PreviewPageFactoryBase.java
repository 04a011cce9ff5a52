/*
 * Ties every preview page factory to the shared PreviewPageBase.FACTORY key; getKey is final so
 * subclasses keep it.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The Preview Page Factory Base.
 * 
 */
public abstract class PreviewPageFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PreviewPageBase.FACTORY;
	}
	
}
