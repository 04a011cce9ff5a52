package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.gear.social.chat.ChatMessage;

/**
 * Carries one message to the render thread. ChatPanel.addMessage runs again there and takes its
 * render-thread branch.
 */
class ChatMessageTask extends DelayedTask {
    
    final ChatMessage data;
    final ChatPanel chat;
    
    ChatMessageTask(ChatPanel chat, ChatMessage data) {
        this.chat = chat;
        this.data = data;
    }
    
    @Override
    public void execute() {
        chat.addMessage(data);
    }
}
