package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.dialog.view.ViewType;

public abstract class ChatPanelProviderBase implements ViewFactory {

	public ChatPanelProviderBase() {
	}
	
	/**
	 * Final, so every subclass registers under ChatPanel.TYPE.
	 */
	@Override
	public final ViewType getKey() {
		return ChatPanel.TYPE;
	}

}
