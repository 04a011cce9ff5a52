package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.chat.ui2.ChatImages;
import com.elvovex.lib.gear.chat.ui2.TopicPanel;
import com.elvovex.lib.gear.chat.ui2.TopicPresenterFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the topic panel with the shared chat images (the framework's own creator passes none).
 * The host is kept but not read.
 */
class ChatBubbleProvider extends TopicPresenterFactoryBase {

	final AppLoader host;
	final ChatImages chatImages;

	ChatBubbleProvider(AppLoader host, ChatImages chatImages) {
		this.host = host;
		this.chatImages = chatImages;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new TopicPanel(viewCache, chatImages);
	}

}
