/*
 * Queues the outcome of a picture send on the owning DefaultChatState, the same way the command
 * and message callbacks do. A ChatEntry reply goes to the pending queue, other non-null replies
 * are only logged, null is ignored, and a send error becomes a high-level notice; every queue
 * write holds the owner's lock.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.social.chat.ChatEntry;
import com.elvovex.lib.gear.social.chat.ChatLevel;
import com.elvovex.lib.gear.social.chat.ChatMessage;
import com.elvovex.lib.gear.social.chat.ChatResponse;

class ChatPictureCallback implements Callback {

    final DefaultChatState owner;

    ChatPictureCallback(DefaultChatState owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(float percent) {
        // do nothing
    }

    public void handleResponse(ChatResponse response) {
        // successful message response?
        if (response != null) {
            // successful chat response?
            if (response instanceof ChatEntry) {
                // add to our pending
                synchronized (owner.lock) {
                    // The instanceof check just above guarantees this cast succeeds.
                    owner.pending.add((ChatEntry)response);
                }
            } else {
                Log.error("Cannot handle chat picture response: " + response);
            }
        }
    }

    @Override
    public void onError(LocalizedException cause) {
        // The cause goes only to the log; the queued notice carries fixed text.
        Log.warn("Error sending the chat picture.", cause);

        ChatMessage message = ChatMessage.create(ChatLevel.HIGH, null, null,
                "IOErrorSendingTheChatPicture[i18n]: I/O error sending the chat picture.");

        // add to our pending chat messages
        synchronized (owner.lock) {
            owner.pending.add(message);
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((ChatResponse)result);
    }

}
