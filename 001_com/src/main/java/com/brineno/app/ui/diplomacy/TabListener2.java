/*
 * Handles tab changes in DiplomacyView2 by showing one tutorial per tab. On the diplomacy tab it
 * also pushes the selected nation into the info panel and the shared map panel. The tab index is
 * shifted first, so the switch always uses the numbering in which the inquiries tab is present.
 * onRefresh forwards to the callbacks and then clears the overview's map selection.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class TabListener2 implements TabListener {
	final GameSession game;
	final MapPanel state;
	final DiplomacyCallbacks listener;
	final DiplomacyView2 owner;
	TabListener2(DiplomacyView2 owner, GameSession game, MapPanel state, DiplomacyCallbacks listener) {
		this.owner = owner;
		this.game = game;
		this.state = state;
		this.listener = listener;
	}
	@Override
	public void onTabSelected(int tab) {
		// Example: with diplomacy disabled the tabs are messages at 0 and diplomacy at 1. A
		// selection of index 1 becomes 2 and reaches the diplomacy case, while index 0 is left
		// unchanged.
		if (tab >= 1 && !((World)game.getWorld()).getSettings().isDiplomacyEnabled()) {
			tab++; // inquiries tab is hidden: shift to the case numbers below
		}

	    switch (tab) {
	        case 0:
	            Tutorials.show(TutorialMissions.reservedAction28);
	            break;
	            
	        case 1:
	            Tutorials.show(TutorialMissions.reservedAction29);
	            break;
	            
	        case 2:
	            Tutorials.show(TutorialMissions.reservedAction30);
	            owner.nationInfoPanel.setSelectedNation((Player)owner.nationSelector.getSelected());
	            // The map legend is bound before the mode switch. Only the selected nation is
	            // kept; every other map selection is cleared so that dispatch state set by
	            // DispatchAdapter does not carry over.
	            state.attachTo(owner.diplomacyState);
	            state.setSelectedNation((Player)owner.nationSelector.getSelected());
	            state.setTargetNation((Player)null);
				state.setRelatedNation((Player)null);
				state.setSelectedTile((Province)null);
				state.setFilter((Record)null);
				state.setHoveredTile((Province)null);
	            state.setDisplayMode(DisplayMode.DIPLOMACY);
	            break;
	            
	        default:
	            // Any other index only logs a warning; no tutorial is shown and no state changes.
	            Log.warn("Tab not implemented: " + tab);
	    }
	}
	@Override
	public void onRefresh() {
		listener.onRefresh();
		owner.overviewPanel.clearSelection();
	}
}
