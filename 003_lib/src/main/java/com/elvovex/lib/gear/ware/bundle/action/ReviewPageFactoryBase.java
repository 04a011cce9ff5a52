/*
 * Ties every review page factory to the shared ReviewPageBase.FACTORY key; getKey is final so
 * subclasses keep it.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The Review Page Factory Base.
 * 
 */
public abstract class ReviewPageFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ReviewPageBase.FACTORY;
	}
	
}
