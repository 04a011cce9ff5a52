package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.gear.chat.entry.MessageType;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of chat input line views, created through the FACTORY key; the text the user enters goes
 * to the listener.
 */
public abstract class ChatViewBase extends ViewHost {

	// our factory key; its default factory builds a ChatLogView per call
	public final static ViewKey FACTORY = new ViewKey() {
		@Override
		public ViewFactory createFactory() {
			return new ViewFactory() {
				@Override
				public ViewKey getKey() {
					return FACTORY;
				}

				@Override
				public ViewHandle create(ViewCache cache) {
					return new ChatLogView(cache);
				}
			};
		}
	};

	protected ChatViewBase(ViewCache cache) {
		super(cache);
	}

	// set the listener that receives the entered text
	public abstract void setListener(ChatLogListener listener);

	// clear the message shown in the line
	public abstract void clear();

	// enable/disable entering text
	public abstract void setEnabled(boolean enabled);

	// show a chat message of the given type in the line
	public abstract void showMessage(MessageType type, String message);

}
