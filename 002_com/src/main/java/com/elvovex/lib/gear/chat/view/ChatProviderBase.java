/*
 * The base for chat view factories; getKey is final, so every subclass reports the shared
 * ChatWidget.factory key.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChatProviderBase implements ViewFactory {

    public ChatProviderBase() {
    }
    
    @Override
    public final ViewKey getKey() {
        return ChatWidget.factory;
    }
}
