/*
 * ChatPanel.addMessage posts this work through BootController when called off the render thread;
 * run simply calls addMessage again with the stored message.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.chat.entry.ChatMessage;

class ChatMessageTask extends ScheduledWork {
    
    final ChatMessage data;
    final ChatPanel chat;
    
    ChatMessageTask(ChatPanel chat, ChatMessage data) {
        this.chat = chat;
        this.data = data;
    }
    
    @Override
    public void run() {
        chat.addMessage(data);
    }
}
