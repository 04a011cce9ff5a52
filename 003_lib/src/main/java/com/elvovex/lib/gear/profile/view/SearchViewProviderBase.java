package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/** Produces an instance of the handle. */
public abstract class SearchViewProviderBase implements ViewFactory {

	/**
	 * Final, so every subclass registers under the one SearchViewBase key.
	 */
	@Override
	public final ViewKey getKey() {
		return SearchViewBase.FACTORY;
	}
	
}
