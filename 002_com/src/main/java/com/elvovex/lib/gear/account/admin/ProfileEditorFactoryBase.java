/*
 * Every subclass reports ProfileEditorViewBase.FACTORY as its factory; getFactory is final, so no
 * subclass can change that.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.ViewFactory;
import com.elvovex.lib.core.ui.mvc.ViewFactoryProvider;

public abstract class ProfileEditorFactoryBase implements ViewFactoryProvider {

	@Override
	public final ViewFactory getFactory() {
		return ProfileEditorViewBase.FACTORY;
	}

}
