/*
 * A factory registered under ChatWidget.factory that turns view-creation requests into ChatPanel
 * instances. create forwards to createPanel, so a subclass can override createPanel to supply
 * another chat widget.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChatComponentProvider extends ChatProviderBase {
    
    final ChatComponentFactory factory;

    ChatComponentProvider(ChatComponentFactory factory) {
        this.factory = factory;
    }

    /**
     * Ignores the ViewCache and always builds a default ChatPanel.
     */
    public ChatWidget createPanel(ViewCache info) {
        return new ChatPanel();
    }

    @Override
    public ViewHandle create(ViewCache info) {
        return createPanel(info);
    }
}
