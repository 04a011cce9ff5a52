/*
 * Fixes the key of every chat-panel factory to ChatPanel.TYPE; subclasses supply only create.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChatPanelProviderBase implements ViewFactory {

	public ChatPanelProviderBase() {
	}
	
	@Override
	public final ViewKey getKey() {
		return ChatPanel.TYPE;
	}

}
