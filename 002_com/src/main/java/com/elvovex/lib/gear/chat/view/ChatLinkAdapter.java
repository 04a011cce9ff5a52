package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.app.ui.dropdown.AbstractLogSink;

class ChatLinkAdapter extends AbstractLogSink {
    
    final ChatPanel chat;
    
    ChatLinkAdapter(ChatPanel chat) {
        this.chat = chat;
    }
    
    @Override
    public void writeLine(String link) {
        // Links other than the ones AbstractLogSink handles itself go to the message listener.
        // This needs setMessageListener to have been called.
        chat.messageListener.onLink(link);
    }
}
