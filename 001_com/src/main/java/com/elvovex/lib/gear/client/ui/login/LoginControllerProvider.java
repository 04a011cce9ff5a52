/*
 * Base view factory for login controllers; getKey is final and always returns
 * LoginController.FACTORY.
 */
package com.elvovex.lib.gear.client.ui.login;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class LoginControllerProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return LoginController.FACTORY;
	}
	
}
