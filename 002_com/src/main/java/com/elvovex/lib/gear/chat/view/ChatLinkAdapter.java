package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.ui.control.BaseLinkListener;

class ChatLinkAdapter extends BaseLinkListener {
    
    final ChatPanel chat;
    
    ChatLinkAdapter(ChatPanel chat) {
        this.chat = chat;
    }
    
    @Override
    public void handleOther(String link) {
        // Links other than the ones BaseLinkListener handles itself go to the message listener.
        // This needs setMessageListener to have been called.
        chat.messageListener.onLink(link);
    }
}
