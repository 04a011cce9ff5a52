/*
 * Base provider whose final getKey reports MatchmakingPanelBase.TYPE for every subclass.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return MatchmakingPanelBase.TYPE;
	}
	
}
