/*
 * Takes the outcome of one chat command sent through a ChatConnection and turns it into entries on
 * the owning DefaultChatState's pending queue. A ChatEntry reply is queued as is. A failed send
 * becomes a high-level notice in the same queue, so whoever polls the state sees both kinds of
 * result in arrival order. Each queue write holds the owner's lock, the lock that poll also uses.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.social.chat.ChatEntry;
import com.elvovex.lib.gear.social.chat.ChatLevel;
import com.elvovex.lib.gear.social.chat.ChatMessage;
import com.elvovex.lib.gear.social.chat.ChatResponse;

class ChatCommandCallback implements Callback {

    final DefaultChatState owner;

    ChatCommandCallback(DefaultChatState owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(float percent) {
        // do nothing
    }

    /**
     * A null response is dropped without a trace, and a non-null response that is not a ChatEntry
     * is only logged, never queued.
     */
    public void handleResponse(ChatResponse response) {
        // successful command response?
        if (response != null) {
            if (response instanceof ChatEntry) {

                // add chat entry to our pending
                synchronized (owner.lock) {
                    owner.pending.add((ChatEntry)response);
                }
            } else {
                Log.error("Cannot handle chat command responde: " + response);
            }
        }
    }

    @Override
    public void onError(LocalizedException cause) {
        Log.warn("Error sending the chat command.", cause);

        ChatMessage message = ChatMessage.create(ChatLevel.HIGH, null, null,
                "IOErrorSendingTheChatCommand[i18n]: I/O error sending the chat command.");

        // add to our pending
        synchronized (owner.lock) {
            owner.pending.add(message);
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((ChatResponse)result);
    }

}
