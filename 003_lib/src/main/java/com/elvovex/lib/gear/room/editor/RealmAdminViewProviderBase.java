/*
 * Fixes every admin view provider's key to RealmAdminView.VIEW_FACTORY; getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RealmAdminViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RealmAdminView.VIEW_FACTORY;
	}
}
