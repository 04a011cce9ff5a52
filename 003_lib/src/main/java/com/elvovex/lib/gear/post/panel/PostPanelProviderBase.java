package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base provider whose key is fixed to PostPanel.FACTORY.
 */
public abstract class PostPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PostPanel.FACTORY;
	}

}
