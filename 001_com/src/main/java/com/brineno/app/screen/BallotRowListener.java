package com.brineno.app.screen;

import com.brineno.app.diplomacy.TypedEntry;
import com.brineno.app.ui.diplomacy.EventListener;
import com.elvovex.lib.dialog.UiFactory;

/**
 * Accepting an alert that asks for a decision (taxes, research, an election) opens the nation
 * dialog, on its election tab for the election alerts; the other alerts are only dismissed.
 */
class BallotRowListener implements EventListener {
	final PlayScreen screen;

	BallotRowListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onEventAccepted(TypedEntry event) {
	  switch (event.getKind()) {
	    case GRAND_RULER:
	    case GRAND_RULER_VOTING:
	      screen.cityPanel.selectElectionTab();
	      UiFactory.getCurrent().draw(screen.cityPanel);
	      break;
	    case TAX_SEASON:
	    case NO_RESEARCH:
	      UiFactory.getCurrent().draw(screen.cityPanel);
	      break;
	    default:
	      break;
	  }
	}
}
