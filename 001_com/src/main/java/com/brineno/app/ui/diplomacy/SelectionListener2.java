/*
 * Handles nation selector changes by reading the selected player and updating the card, showing it
 * only for a non-null selection. It then passes the player to the info panel and notifies the
 * dialog that the tab was selected.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SelectionListener2 implements SelectionListener {
	final DiplomacyView2 owner;
	SelectionListener2(DiplomacyView2 owner) {
		this.owner = owner;
	}
	@Override
	public void onSelect() {
		 Player selection = (Player)owner.nationSelector.getSelected();
		 owner.diplomacyButton.updateCard(selection);
		 owner.diplomacyButton.setVisibility(selection != null ? Visibility.VISIBLE : Visibility.INVISIBLE);
	     owner.nationInfoPanel.setSelectedNation(selection);
		 owner.notifyTabSelected();
	}
}
