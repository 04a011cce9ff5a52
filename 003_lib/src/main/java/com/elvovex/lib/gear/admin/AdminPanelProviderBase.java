/*
 * Base for admin panel providers; its final getKey always returns AdminPanel.FACTORY.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Admin panel provider.
 * 
 */
public abstract class AdminPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AdminPanel.FACTORY;
	}
			
}
