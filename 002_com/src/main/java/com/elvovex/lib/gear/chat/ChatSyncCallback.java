/*
 * Handles the results of incremental sync requests for a DefaultChatState. It merges the returned
 * entries into the owner's pending queue, tracks joins and leaves in the connected-user set, and
 * advances the sync position that the next request uses. It also counts consecutive failures: the
 * third failure in a row queues a one-time error notice, and the first success after three or more
 * failures queues a restored notice. Both paths end by clearing syncPending under the owner's
 * lock, which lets update schedule the next sync.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.env.time.Clock;
import com.elvovex.lib.gear.social.chat.ChatEntry;
import com.elvovex.lib.gear.social.chat.ChatLevel;
import com.elvovex.lib.gear.social.chat.ChatMessage;
import com.elvovex.lib.gear.social.chat.ChatResponse;
import com.elvovex.lib.gear.social.chat.ChatSync;
import com.elvovex.lib.gear.social.chat.UserJoinedEntry;
import com.elvovex.lib.gear.social.chat.UserLeftEntry;

class ChatSyncCallback implements Callback {

    private int errorCount;
    final DefaultChatState owner;

    ChatSyncCallback(DefaultChatState owner) {
        this.owner = owner;

        this.errorCount = 0;
    }

    @Override
    public void onProgress(float percent) {
        // do nothing
    }

    public void handleSync(ChatSync result) {

        // show success message if we died before
        if (errorCount >= 3) {
            // Example: three failed syncs queue the borked notice once, and a success after that
            // queues this restored notice; one or two failures followed by a success queue
            // neither.
            ChatMessage message = ChatMessage.create(ChatLevel.HIGH, null, null,
                    "ChatIORestoredSML[i18n]: Chat I/O Restored :-D");

            // add to our pending
            synchronized (owner.lock) {
                owner.pending.add(message);
            }
        }

        // reset (we have a success now)
        errorCount = 0;

        // if we missed anything we reload the dudes list
        if (owner.connection.syncEnabled && result.hasMissed()) {
            Log.warn("Chat Sync: miss encountered, i.e. we re-load the connected users list.");
        }

        // handle results in critical section
        synchronized (owner.lock) {
            // update dudes list
            if (result.hasMissed()) {
                // A missed range clears loadingUsers and sets a retry ten seconds ahead. For a
                // sync-enabled connection, update then sends nothing until that time passes, and
                // after that it reloads the full user list.
                owner.loadingUsers = false;
                owner.usersRetryTime = Clock.now() + 10000;
            }

            // Entries are applied in order, so a join followed by a leave of the same user leaves
            // that user out of the set.
            for (int i = 0; i < result.size(); i++) {
                ChatResponse entry = result.get(i);

                // add to our pending chat entries
                if (entry instanceof ChatEntry) {

                    // track dude list
                    if (entry instanceof UserJoinedEntry) {
                        owner.connectedUsers.add(((UserJoinedEntry)entry).getUserId());
                    } else if (entry instanceof UserLeftEntry) {
                        owner.connectedUsers.remove(((UserLeftEntry)entry).getUserId());
                    }

                    owner.pending.add((ChatEntry)entry);
                } else {
                    Log.error("Cannot handle chat sync entry: " + entry);
                }
            }

            // The stored position becomes the since value of the next sync request.
            owner.syncPosition = result.getPosition();
            owner.userCount = result.getUserCount();
            owner.lastSyncTime = Clock.now();
            owner.syncFailed = false;
            owner.syncPending = false;
        }
    }

    @Override
    public void onError(LocalizedException cause) {
        if (AppHost.getInstance().getSettings().isDebug()) {
            Log.warn("Error syncing the chat.", cause);
        } else {
            Log.error("Error syncing the chat: " + cause);
        }

        errorCount++;
        if (errorCount == 3) {
            ChatMessage message = ChatMessage.create(ChatLevel.HIGH, null, null,
                    "ErrorChatIOBorkedSML[i18n]: Error: Chat I/O Borked :-(");

            // add to our pending
            synchronized (owner.lock) {
                owner.pending.add(message);
            }
        }

        // Recording the failure time with syncFailed set makes update wait its normal delay plus
        // 15 seconds before retrying.
        synchronized (owner.lock) {
            owner.lastSyncTime = Clock.now();
            owner.syncFailed = true;
            owner.syncPending = false;
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleSync((ChatSync)result);
    }

}
