package com.brineno.app.screen;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.diplomacy.RankingsView;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Rankings view callback for the play screen: picking a country opens its action bar, and a
 * refresh returns the screen to its entry stage and shows a tutorial step.
 */
class SetupHandler implements RankingsView {
	
	SetupHandler(PlayScreen owner) {
		this.owner = owner;
	}
	final PlayScreen owner;	
	
	@Override
	public void onSelect(Player country) {
		// show the actions of that country
		owner.actionBar.updateNation(country);
		// The player is set on the action bar before it is drawn, so it never shows stale
		// actions.
		UiFactory.getCurrent().draw(owner.actionBar);
	}

	@Override
	public void refresh() {
		owner.entryStage();
		Tutorials.show(TutorialMissions.closeScreenAction);
	}
	
}
