/*
 * Fixes every selector provider's key to FilterPanelBase.FACTORY, and getKey is final.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RealmSelectorProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return FilterPanelBase.FACTORY;
	}
}
