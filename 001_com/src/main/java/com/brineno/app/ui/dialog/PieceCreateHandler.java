/*
 * Receives the result of the naming step for BuildDialog and shows the build tutorial. It forwards
 * onNamed for a settlement, or onNamedWithCost with the amount for a tile.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class PieceCreateHandler implements NameListener {
	final ProposalListener listener;
	final BuildDialog dialog;
	
	PieceCreateHandler(BuildDialog dialog, ProposalListener onClose) {
		this.dialog = dialog;
		listener = onClose;
	}

	@Override
	public void onNameChosen(String name) {
	  Tutorials.show(TutorialMissions.buildCountAction, dialog.buildingType);
	  boolean showPiece = false;
	  if (dialog.settlement != null) {
        // only keep the dialog open if more pieces are allowed
        if ((dialog.settlement.hosting.size() + 1) >= dialog.settlement.hostingRules.getMaxSize()) {
            dialog.close(); // close dialog
        } else {
            showPiece = true;
        }
        listener.onNamed(dialog.settlement, dialog.buildingType, name);
        
        // if still shown, then refresh
        if (showPiece) {
            // The refresh comes after onNamed, so it sees whatever the listener changed.
            dialog.refresh();
        }
	  } else if (dialog.tile != null) {
	      dialog.close();
	      // Tile builds always close, and the amount is read from amountControl at this moment.
	      listener.onNamedWithCost(dialog.tile, dialog.buildingType, dialog.amountControl.getValue(), name);
	  } else {
	      dialog.close(); // no tile selected? bad: nothing more accomplished, close
	      Log.error("Piece Create: both piece and tile cannot be 'null'!");
	  }
    }

	@Override
	public void perform() {
	}
}
