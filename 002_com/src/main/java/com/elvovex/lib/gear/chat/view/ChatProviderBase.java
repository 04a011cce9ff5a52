package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.base.gui.mvc.ViewProvider;
import com.elvovex.lib.base.gui.mvc.ViewType;

public abstract class ChatProviderBase implements ViewProvider {

    public ChatProviderBase() {
    }
    
    @Override
    public final ViewType getType() {
        return ChatWidget.factory;
    }
}
