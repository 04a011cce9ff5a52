package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.chat.ui2.ChatImages;
import com.elvovex.lib.gear.chat.ui2.ChatViewProviderBase;
import com.elvovex.lib.gear.chat.ui2.DefaultInvitationContent;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the chat invitation view with the shared chat images (the framework's own provider passes none). The host is kept but not read.
 */
class ChatImagesProvider extends ChatViewProviderBase {

	final AppLoader host;
	final ChatImages chatImages;

	ChatImagesProvider(AppLoader host, ChatImages chatImages) {
		this.host = host;
		this.chatImages = chatImages;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DefaultInvitationContent(viewCache, chatImages);
	}

}
