/*
 * The root layout panel of ChatPanel, which performs any pending scroll to the end on each tick
 * before normal panel updating. ChatPanel sets needsScroll at construction and recomputes it after
 * each added message.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.base.gui.UpdatingPanel;
import com.elvovex.lib.boot.app.frame.FrameTime;

class ChatFirstRenderHook extends UpdatingPanel {

    final ChatPanel chat;
    
    ChatFirstRenderHook(ChatPanel chat, int priority) {
        super(priority);
        this.chat = chat;
    }
    
    @Override
    public void tick(FrameTime deltaTime) {
        // scroll to the end if requested
        if (chat.needsScroll) {
            chat.scrollPane.scrollToEnd();
            chat.needsScroll = false;
        }
        
        // delegate to super
        super.tick(deltaTime);
    }
}
