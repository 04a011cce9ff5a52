/*
 * Receives the chat user count for one GameEntryItem and writes it into that item's players label.
 * On failure it logs a warning and shows "-"; progress reports are ignored.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

class ChatCountCallback implements Callback {

	final GameEntryItem owner;
	
	ChatCountCallback(GameEntryItem owner) {
		this.owner = owner;
	}

	public void showCount(Long count) {
		owner.playersLabel.setText(String.valueOf(count));
	}

	@Override
	public void accept(float progress) {
	}

	@Override
	public void accept(LocalizedException error) {
		Log.warn("Error retrieving chat user count.", error);
		owner.playersLabel.setText("-");
	}

	@Override
	public void accept(Object object) {
		// The result must be a Long; any other type throws ClassCastException.
		showCount((Long)object);
	}

}
