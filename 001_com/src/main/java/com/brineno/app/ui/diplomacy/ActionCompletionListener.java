package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.CardSelectionListener;

/**
 * Passes a selected nation to the diplomacy view and refreshes.
 */
class ActionCompletionListener implements CardSelectionListener {
    
	final SendMessageDialog screen;
	final DiplomacyView callback;
	
	ActionCompletionListener(SendMessageDialog screen, DiplomacyView callback) {
		super();
		this.screen = screen;
		this.callback = callback;
	}
	
    @Override
    public void onSelect(Player nation) {
        // The nation is passed to the view before the refresh, so the rebuilt rows reflect it.
        callback.onSelect(nation);
        // update all again
        screen.refresh();
    }

}
