package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.base.gui.mvc.ViewProvider;
import com.elvovex.lib.base.gui.mvc.ViewType;

final class ChatComponentFactory extends ViewType {

	/**
	 * Builds a new provider on every call, so providers are not shared.
	 */
	public ChatProviderBase createProvider() {
        return new ChatComponentProvider(this);
    }

    @Override
    public ViewProvider getProvider() {
        return createProvider();
    }
}
