/*
 * Receives the full list of connected user ids requested by DefaultChatState.update and replaces
 * the owner's user set with it; on failure it schedules a retry instead.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.env.time.Clock;
import com.elvovex.lib.gear.account.ObjectId;

class ConnectedUsersCallback implements Callback {

    final DefaultChatState owner;

    ConnectedUsersCallback(DefaultChatState owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(float percent) {
        // do nothing
    }

    public void handleUsers(ObjectId[] result) {
        synchronized (owner.lock) {
            owner.connectedUsers.clear();

            // add users list
            for (int i = 0; i < result.length; i++) {
                owner.connectedUsers.add(result[i]);
            }

            // loadingUsers true with the retry time at Long.MAX_VALUE marks the list as loaded, so
            // update moves on to incremental syncs until a sync miss resets both.
            owner.loadingUsers = true;
            owner.usersRetryTime = Long.MAX_VALUE;
        }
    }

    @Override
    public void onError(LocalizedException cause) {
        Log.warn("Error retrieving users list.", cause);

        synchronized (owner.lock) {
            // try again in a short while
            owner.loadingUsers = false;
            // update retries a failed load 30 seconds later.
            owner.usersRetryTime = Clock.now() + 30000;
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleUsers((ObjectId[])result);
    }

}
