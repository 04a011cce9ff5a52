/*
 * Click handler for the ballot panel's Details button: each start rebuilds the vote cards, then
 * shows the details window through the current UiFactory.
 */
package com.brineno.app.ui.panel;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

// internal: opens the details window
class BallotDetailsAction extends HandleAdapter {
	
	final BallotPanel ballotPanel;
	
	// construct
	BallotDetailsAction(final BallotPanel ballotPanel) {
		super();
		this.ballotPanel = ballotPanel;
	}
	
	// execute
	@Override
	public void start() {
		// Rebuild before drawing so the two columns match the current negotiation.
		ballotPanel.ballotDetails.refreshVotes();
		UiFactory.getCurrent().draw(ballotPanel.ballotDetails);
	}

}
