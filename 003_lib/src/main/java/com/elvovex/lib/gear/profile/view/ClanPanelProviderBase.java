/*
 * Base for clan providers; the final getKey always reports the shared ClanPanelBase.factory key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ClanPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ClanPanelBase.factory;
	}
	
}
