/*
 * Refills the panel's rounds dropdown from the selected ware's settings, then re-runs the form
 * dropdown's listener and signals the panel callback.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.text.Messages;

/**
 * Fills the rounds selection for the selected ware.
 */
class AdvanceAction implements SelectionListener {

	final EventEditPanel owner;
	
	AdvanceAction(EventEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		owner.roundsSelect.clear();
		
        if (owner.wareSelect.getSelectedIndex() >= 0) {
	        GameSettings settings = owner.wares[owner.wareSelect.getSelectedIndex()].getState();
	        owner.roundsSelect.add(Messages.translate("Advancing1player[i18n]: Advancing: 1 Player"));
	        // A type of 5 adds entries for 1, 2, 3 and 4 players, so entry k means k+1 advancing;
	        // a type of 2 or less adds only the first entry.
	        for (int i = 2; i < settings.getType(); i++) {
	        	owner.roundsSelect.add(Messages.translateFormat("AdvancingXplayers[i18n]: Advancing: {0} Players", String.valueOf(i)));
	        }
        }
        
        // update UI
        owner.formSelect.getListener().onSelect();
        owner.callback.onDone();
	}

}
