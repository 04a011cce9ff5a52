/*
 * Handles Enter in the chat input box: it throttles sends, clears the box, and either applies a
 * local /tint colour command or passes the text to the panel's message listener. The colour lives
 * in ChatPanel.colorPrefix, which then wraps every plain outgoing message.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.base.graphics.color.Colors;
import com.elvovex.lib.ui.control.EnterAdapter;
import com.elvovex.lib.ui.control.SingleLineEditor;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.gear.social.chat.ChatMessages;
import com.elvovex.lib.gear.social.chat.ChatPriority;

class ChatCommandHandler extends EnterAdapter {
    
    final ChatPanel chat;
    final SingleLineEditor input;
    
    /**
     * MIN_VALUE marks that nothing has been sent yet, so the first Enter always passes the
     * throttle.
     */
    private long lastCommandTime = Long.MIN_VALUE;
    
    ChatCommandHandler(ChatPanel chat, SingleLineEditor input) {
        this.chat = chat;
        this.input = input;
    }
    
    @Override
    protected void onEnterPressed() {
        long time = AppHost.get().currentTime();
        // at most one message every 2 seconds unless unthrottled
        if (AppHost.get().getConfig().isUnthrottled() || (lastCommandTime == Long.MIN_VALUE) || (time - lastCommandTime > 2000)) {
            lastCommandTime = time;

            // get the text!
            String message = input.getText().toString();
            input.replaceText("");

            // is this a command?
            if (message.startsWith("/tint")) {
                // This is checked before the plain /tint branch because "/tintreset" also starts
                // with "/tint".
                if (message.startsWith("/tintreset")) {
                    chat.colorPrefix = null;
                    chat.addMessage(ChatMessages.create(ChatPriority.NORM, null, null, "ColoringHasBeenReset[i18n]: Coloring has been reset."));

                } else {
                    try {
                        // The colour is read after the first space; with no space, indexOf gives
                        // -1, so the whole message is parsed. Any exception leaves the previous
                        // prefix in place.
                        chat.colorPrefix =
                            "[ff" +
                            Colors.toHex(Colors.parse(message
                                .substring(message.indexOf(" ") + 1)), true, false) + "]#";
                        chat.addMessage(ChatMessages.create(ChatPriority.NORM, null, null, "ColoringHasBeenSet[i18n]: Coloring has been set."));

                    } catch (Exception ex) {
                        chat.addMessage(ChatMessages.create(ChatPriority.HIGH, null, null, "ColorNameOrHEXValueIsInvalid[i18n]: Color name or HEX-value is invalid."));
                    }
                }
                
            } else {
                if (message.startsWith("/")) {
                    // When the resolver accepts the local user, the four listed commands are
                    // answered locally with a HIGH notice instead of being sent.
                    if (chat.nameResolver.accepts(chat.localUser)) {
                        // some commands are unavailable in incognito mode
                        if (message.startsWith("/dude") || message.startsWith("/list") || message.startsWith("/ping")
                            || message.startsWith("/ban")) {
                            chat.addMessage(ChatMessages.create(ChatPriority.HIGH, null, null, "CommandUnavailableDuringIncognitoModeETC[i18n]: Command unavailable during incognito mode."));
                        } else {
                            chat.messageListener.onSend(message);
                        }
                    } else {
                        chat.messageListener.onSend(message);
                    }
                } else {
                    // A set prefix is closed with a trailing "#", so "hi" becomes prefix + "hi#".
                    chat.messageListener.onSend((chat.colorPrefix != null ? chat.colorPrefix : "") + message +
                                (chat.colorPrefix != null ? "#" : ""));
                }
            }
        }
    }
}
