package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryProvider;

/**
 * Provider key for the team-mandates view; each lookup of the view factory builds a new factory
 * object.
 */
class LoadingDialogFactory extends ViewFactoryProvider {

	public AbstractLoadingDialogFactory createFactory() {
		return new DefaultLoadingDialogFactory(this);
	}

	@Override
	public ViewFactory getViewFactory() {
		return createFactory();
	}

}
