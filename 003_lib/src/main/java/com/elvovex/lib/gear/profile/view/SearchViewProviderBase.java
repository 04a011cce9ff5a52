package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryRef;

/** Produces an instance of the handle. */
public abstract class SearchViewProviderBase implements ViewFactory {

	/**
	 * Final, so every subclass registers under the one SearchViewBase key.
	 */
	@Override
	public final ViewFactoryRef getKey() {
		return SearchViewBase.FACTORY;
	}
	
}
