package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewFactoryProvider;

class ChatPanelFactory extends ViewFactoryProvider {
	/**
	 * Returns a new provider on every call; nothing is cached.
	 */
	public ChatPanelProviderBase create() {
		return new ChatPanelProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		return create();
	}
}
