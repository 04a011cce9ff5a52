/*
 * Bridges panel events to a ChatView: sent text goes to sendMessage, and clicked links reach the
 * view's status listener when one is set.
 */
package com.elvovex.lib.gear.chat.view;

class ChatCallbacks implements ChatMessageListener {
    
    final ChatView view;
    
    ChatCallbacks(ChatView view) {
        this.view = view;
    }
    
    @Override
    public void onSend(String message) {
        view.sendMessage(message);
    }
    
    @Override
    public void onLink(String link) {
        if (view.listener != null) {
            view.listener.onLinkClicked(link);
        }
    }
}
