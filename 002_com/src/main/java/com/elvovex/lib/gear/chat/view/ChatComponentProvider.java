package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.base.gui.mvc.ViewInfo;
import com.elvovex.lib.base.gui.mvc.ViewObject;

class ChatComponentProvider extends ChatProviderBase {
    
    final ChatComponentFactory factory;

    ChatComponentProvider(ChatComponentFactory factory) {
        this.factory = factory;
    }

    /**
     * Ignores the ViewInfo and always builds a default ChatPanel.
     */
    public ChatWidget createPanel(ViewInfo info) {
        return new ChatPanel();
    }

    @Override
    public ViewObject create(ViewInfo info) {
        return createPanel(info);
    }
}
