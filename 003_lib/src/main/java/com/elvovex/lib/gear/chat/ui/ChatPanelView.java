package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of chat input panels (text field with send buttons), created through the FACTORY key.
 */
public abstract class ChatPanelView extends Painter {

	// our factory key
	public final static ViewKey FACTORY = new ChatPanelViewKey();

	protected ChatPanelView(ViewCache cache) {
		super(cache);
	}

	// set the listener that receives the sent text
	public abstract void setCallback(ChatPanelListener listener);

	// enable/disable sending
	public abstract void setEnabled(boolean enabled);

}
