/*
 * View key whose factory creates DefaultUserPresenter rows. Each createFactory call returns a new
 * factory.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class UserPresenterDescriptor extends ViewKey {

	public UserPresenterFactoryBase create() {
		return new UserPresenterFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
