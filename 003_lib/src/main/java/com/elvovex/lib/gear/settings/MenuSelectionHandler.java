/*
 * Handles text chosen in the menu's log: it posts the text to the lobby state first, then passes
 * it to the menu listener.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.chat.ui.ChatLogListener;

class MenuSelectionHandler implements ChatLogListener {

	MenuSelectionHandler(MenuPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onText(String text) {
		owner.getServices().getManager().getHost().getLobby().getState().postMessage(text);
        owner.listener.onSelect(text);
	}
	
	final MenuPanel owner;
	
}
