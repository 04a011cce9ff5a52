package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.component.control.widget.ClickAdapter;

class GameItemViewClickAdapter extends ClickAdapter {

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
