/*
 * Key for chat panels; every createFactory call returns a new ChatPanelProvider bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChatPanelFactory extends ViewKey {
	public ChatPanelProviderBase create() {
		return new ChatPanelProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
