/*
 * Base view factory whose key is always GearSession.factory; getKey is final so subclasses cannot
 * change it.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GearSessionSupplier implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return GearSession.factory;
	}
	
}
