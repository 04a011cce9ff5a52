package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryProvider;

/**
 * Pins the registry key of every subclass to TeamMandatesViewBase.FACTORY; the method is final so
 * subclasses cannot register under another key.
 */
public abstract class AbstractLoadingDialogFactory implements ViewFactory {

	@Override
	public final ViewFactoryProvider getKey() {
		return TeamMandatesViewBase.FACTORY;
	}
	
}
