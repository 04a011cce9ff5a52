/*
 * Base for admin controller providers; its final getKey always reports AdminControllerBase.FACTORY
 * as the key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Default controller provider.
 * 
 */
public abstract class AdminControllerProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AdminControllerBase.FACTORY;
	}
		
}
