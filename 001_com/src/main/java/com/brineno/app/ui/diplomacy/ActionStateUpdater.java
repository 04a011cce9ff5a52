package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Updates whenever something in the nation choice changes.
 */
class ActionStateUpdater implements SelectionListener {

	final SendMessageDialog screen;
	
	ActionStateUpdater(SendMessageDialog screen) {
		super();
		this.screen = screen;
	}
	
    @Override
    public void onSelect() {
        // check if we can enable send button now
        screen.updateSendButton(screen.nationChoice.hasSelection());
    }

}
