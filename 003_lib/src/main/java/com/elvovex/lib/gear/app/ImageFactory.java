/*
 * Each create call returns a new ChatInputPanel bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.chat.ui.ChatViewFactoryBase;
import com.elvovex.lib.gear.chat.ui.ChatInputPanel;

class ImageFactory extends ChatViewFactoryBase {

	final AppLoader host;
	
	ImageFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ChatInputPanel(viewCache);
	}
	
}
