/*
 * Its provider is a new ProfileEditorFactory on each call, which in turn builds AccountPanel
 * editors.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.ViewFactory;
import com.elvovex.lib.core.ui.mvc.ViewFactoryProvider;

final class ProfileEditorViewBaseFactory extends ViewFactory {

	public ProfileEditorFactoryBase createBuilder() {
		return new ProfileEditorFactory(this);
	}

	@Override
	public ViewFactoryProvider newProvider() {
		return createBuilder();
	}

}
