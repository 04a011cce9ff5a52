/*
 * Callback contract that receives a room key and the game that changed in it.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public interface GameChangeHandler {

    public void onChange(RoomKey room, Play game);
    
}
