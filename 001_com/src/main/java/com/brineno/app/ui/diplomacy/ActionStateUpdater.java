package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.client.gui.layout.widget.event.ChangeListener;

/**
 * Updates whenever something in the nation choice changes.
 */
class ActionStateUpdater implements ChangeListener {

	final SendMessageDialog screen;
	
	ActionStateUpdater(SendMessageDialog screen) {
		super();
		this.screen = screen;
	}
	
    @Override
    public void onChange() {
        // check if we can enable send button now
        screen.updateSendButton(screen.nationChoice.hasSelection());
    }

}
