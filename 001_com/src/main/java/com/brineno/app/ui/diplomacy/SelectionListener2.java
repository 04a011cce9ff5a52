package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.layout.widget.pane.event.ChangeListener;

class SelectionListener2 implements ChangeListener {
	final DiplomacyView2 owner;
	SelectionListener2(DiplomacyView2 owner) {
		this.owner = owner;
	}
	@Override
	public void onChanged() {
		 Player selection = (Player)owner.nationSelector.getSelected();
		 owner.diplomacyButton.updateCard(selection);
		 owner.diplomacyButton.setVisibility(selection != null ? Visibility.VISIBLE : Visibility.INVISIBLE);
	     owner.nationInfoPanel.setSelectedNation(selection);
		 owner.notifyTabSelected();
	}
}
