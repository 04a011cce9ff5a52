/*
 * Contract a chat view drives: feed it user input, call update repeatedly to pace network
 * requests, and poll queued messages.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.account.UserId;

public interface ChatState {

    void handleInput(String text);
    void update(boolean force);

    Message poll();

    boolean isUserConnected(UserId userID);
    int getUserCount();

}
