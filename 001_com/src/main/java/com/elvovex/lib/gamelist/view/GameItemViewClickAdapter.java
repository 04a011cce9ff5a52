/*
 * Forwards the icon handle's start event to the item's current listener, and skips the call when
 * no listener is set.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class GameItemViewClickAdapter extends HandleAdapter {

	GameItemViewClickAdapter(GameItemView item) {
		this.item = item;
	}
	
	final GameItemView item;
	
	@Override
	public void start() {
		if (item.listener != null) {
			item.listener.onClick();
		}
	}
}
