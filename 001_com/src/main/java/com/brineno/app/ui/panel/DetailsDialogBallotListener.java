/*
 * Receives card selections inside BallotDetailsDialog: it first refreshes the dialog, then passes
 * the chosen player on to the dialog's external listener when one was supplied.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.diplomacy.Player;

class DetailsDialogBallotListener implements BallotListener {
	
	final BallotDetailsDialog dialog;
	
	DetailsDialogBallotListener(final BallotDetailsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onSelect(final Player player) {
		dialog.refresh();
		
		// if we have an external listener listen ...
		if (dialog.listener2 != null) {
			dialog.listener2.onSelect(player);
		}
	}

}
