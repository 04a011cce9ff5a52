/*
 * Ties every account controller factory to AccountController.FACTORY; getKey is final, so
 * subclasses keep that key.
 */
package com.elvovex.lib.gear.settings;

public abstract class AccountControllerFactoryBase implements com.elvovex.lib.ui.view.ViewFactory {
	
	@Override
	public final com.elvovex.lib.ui.view.ViewKey getKey() {
		return AccountController.FACTORY;
	}
	
}
