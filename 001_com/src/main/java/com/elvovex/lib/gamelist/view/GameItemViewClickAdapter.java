package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.gear.ware.avatar.ActionListener2;

class GameItemViewClickAdapter implements ActionListener2 {

	GameItemViewClickAdapter(GameItemView item) {
		this.item = item;
	}
	
	final GameItemView item;
	
	@Override
	public void onAction() {
		// A click before any listener is set is silently ignored.
		if (item.listener != null) {
			item.listener.onClick();
		}
	}
}
