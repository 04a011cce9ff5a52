/*
 * Base for view factories whose key is always the add-locale dialog factory, since getKey is
 * final.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractLocaleWindowFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AddLocaleDialogBase.FACTORY;
	}

}
