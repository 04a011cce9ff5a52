package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.chat.ui2.ChatInputProviderBase;
import com.elvovex.lib.gear.chat.ui2.DefaultChatInputView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new DefaultChatInputView on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class TooltipProvider extends ChatInputProviderBase {

	final AppLoader host;

	TooltipProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DefaultChatInputView(viewCache);
	}

}
