package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View key of ChatPanelView; its default factory builds a ChatInputPanel per call.
 */
class ChatPanelViewKey extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new ChatViewFactoryBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new ChatInputPanel(cache);
			}
		};
	}

}
