/*
 * A key whose factory is a ProfileEditorControllerProvider, so controllers made through it are
 * ProfileEditorImpl instances.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

final class ProfileEditorControllerFactory extends ViewKey {

	public ProfileEditorBinding createController() {
		return new ProfileEditorControllerProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createController();
	}

}
