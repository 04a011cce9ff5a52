package com.elvovex.lib.gear.chat;

import com.elvovex.lib.gear.social.chat.ChatEntry;
import com.elvovex.lib.gear.account.ObjectId;

/**
 * Per-connection chat state: input handling, periodic update, queued entry polling and the
 * connected users view.
 */
public interface ChatState {

    void handleInput(String text);
    void update(boolean force);

    ChatEntry poll();

    boolean isUserConnected(ObjectId userID);
    int getUserCount();

}
