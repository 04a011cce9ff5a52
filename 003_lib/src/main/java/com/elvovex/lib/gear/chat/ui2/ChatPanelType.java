/*
 * View key for chat panels; each createFactory call returns a new ChatPanelProvider bound to this
 * key.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChatPanelType extends ViewKey {

	public ChatPanelProviderBase newProvider() {
		return new ChatPanelProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}

}
