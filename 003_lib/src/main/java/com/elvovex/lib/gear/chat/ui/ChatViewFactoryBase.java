package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of chat input panel factories; every subclass reports ChatPanelView.FACTORY as its key.
 */
public abstract class ChatViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ChatPanelView.FACTORY;
	}

}
