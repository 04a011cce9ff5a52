/*
 * View key whose createFactory returns a new DefaultLoadingDialogFactory, holding this key, on
 * each call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class LoadingDialogFactory extends ViewKey {

	public AbstractLoadingDialogFactory create() {
		return new DefaultLoadingDialogFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
