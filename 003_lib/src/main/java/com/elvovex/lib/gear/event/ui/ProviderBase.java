package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * Base for factories keyed to the matchmaking panel type; getKey is final so subclasses cannot
 * register under another key.
 */
public abstract class ProviderBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return MatchmakingPanelBase.TYPE;
	}
	
}
