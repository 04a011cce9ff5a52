/*
 * Selection callback that receives a room key and a Play; EventControllerListener forwards view
 * changes to it.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public interface EventCallback2 {

	void onSelect(RoomKey roomKey, Play playKey);

}
