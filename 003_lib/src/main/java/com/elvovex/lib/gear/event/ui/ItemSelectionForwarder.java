/*
 * Set on each EventController that QuickGameListStore creates, so a row's selection goes to the
 * model's update listener.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

class ItemSelectionForwarder implements EventCallback2 {
  
	final QuickGameListStore store;
	
	ItemSelectionForwarder(QuickGameListStore store) {
		this.store = store;
	}
	
  @Override
  public void onSelect(RoomKey room, Play game) {
  	// model.listener stays null until setListener runs; QuickGameView sets it in its constructor.
  	store.model.listener.onUpdate(room, game);
  }
  
}
