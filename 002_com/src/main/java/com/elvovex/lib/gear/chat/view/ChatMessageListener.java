package com.elvovex.lib.gear.chat.view;

/**
 * Callbacks from the widget to its presenter, for input the user sends and links the user clicks.
 */
public interface ChatMessageListener {

    /**
     * A link was clicked.
     * 
     * @param link
     *            the link.
     */
    public void onLink(String link);

    /**
     * Sends a message.
     * 
     * @param message
     *            the message.
     */
    public void onSend(String message);
}
