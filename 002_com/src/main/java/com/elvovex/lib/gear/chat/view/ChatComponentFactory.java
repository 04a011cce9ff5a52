/*
 * A view key whose createFactory builds a new ChatComponentProvider on every call, so each caller
 * gets a fresh provider.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ChatComponentFactory extends ViewKey {

	public ChatProviderBase createProvider() {
        return new ChatComponentProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createProvider();
    }
}
