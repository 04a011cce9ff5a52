/*
 * Turns the result of sending a plain chat message into queued entries for the owning
 * DefaultChatState. The server's ChatEntry reply is added to the owner's pending queue under its
 * lock. An error is logged and replaced by a high-level notice, queued the same way, whose text is
 * an i18n key followed by its default wording.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.social.chat.ChatEntry;
import com.elvovex.lib.gear.social.chat.ChatLevel;
import com.elvovex.lib.gear.social.chat.ChatMessage;
import com.elvovex.lib.gear.social.chat.ChatResponse;

class ChatMessageCallback implements Callback {

    final DefaultChatState owner;

    ChatMessageCallback(DefaultChatState owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(float percent) {
        // do nothing
    }

    public void handleResponse(ChatResponse response) {
        // successful message response?
        if (response != null) {
            // successful chat message response?
            if (response instanceof ChatEntry) {

                // add to our pending chat entries
                synchronized (owner.lock) {
                    owner.pending.add((ChatEntry)response);
                }
            } else {
                Log.error("Cannot handle chat message response: " + response);
            }
        }
    }

    @Override
    public void onError(LocalizedException cause) {
        Log.warn("Error sending the chat message.", cause);

        ChatMessage message = ChatMessage.create(ChatLevel.HIGH, null, null,
                "IOErrorSendingTheChatMessage[i18n]: I/O error sending the chat message.");

        // add to our pending chat messages
        synchronized (owner.lock) {
            owner.pending.add(message);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException for a result that is not a ChatResponse, while a null
        // result reaches handleResponse and is ignored.
        handleResponse((ChatResponse)result);
    }

}
