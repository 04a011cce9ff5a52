/*
 * Shows or hides the max-players and rounds dropdowns according to the selected form, picks a
 * rounds entry when none is selected, then signals the panel callback.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Determine which settings of the happening form are visible. 
 */
class VisibilityAction implements SelectionListener {

	final EventEditPanel owner;
	
	VisibilityAction(EventEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
        if (owner.wareSelect.getSelectedIndex() >= 0) {
        	// show additional fields?
            owner.maxPlayersSelect.setVisibility(owner.formSelect.getSelectedIndex() >= 1 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            owner.roundsSelect.setVisibility(owner.formSelect.getSelectedIndex() == 1 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            
            // set the rounds
            if ((owner.roundsSelect.getSelectedIndex() < 0) && (owner.event != null) && (owner.event.getForm() != null) && (owner.event.getForm().describe() == TournamentCompetition.tournamentKind)) {
            	// Entry k means k+1 advancing, so an advancing count of 3 selects index 2; this
            	// runs only when no rounds entry is chosen and the event's form is a tournament.
            	owner.roundsSelect.setSelectedIndex((int) ((TournamentCompetition) owner.event.getForm()).getAdvancingCount() - 1);
            } else if (owner.roundsSelect.getSelectedIndex() < 0) {
            	// Without a choice yet, fall back to the first entry.
            	owner.roundsSelect.setSelectedIndex(0);
            }

        } else {
            owner.maxPlayersSelect.setVisibility(Visibility.INVISIBLE_GONE);
            owner.roundsSelect.setVisibility(Visibility.INVISIBLE_GONE);
        }
        
        // done
        owner.callback.onDone();
	}

}
