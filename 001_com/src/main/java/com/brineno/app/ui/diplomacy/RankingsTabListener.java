/*
 * Reacts to RankingsDialog tab changes. It maps the selected index to standings, territory or
 * coalitions and shows that tab's tutorial. For the two map tabs it also attaches the shared
 * MapPanel to the tab's checkbox and resets it to show the session's player in NATION or LEAGUE
 * mode. Refresh presses are passed on to the RankingsView.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class RankingsTabListener implements TabListener {

	final GameSession session;
	/**
	 * Despite its name this is the map panel moved between the territory and coalitions tabs; the
	 * RankingsView is held in view.
	 */
	final MapPanel rankings; 
	final RankingsView view;
	final RankingsDialog dialog;
	
	RankingsTabListener(RankingsDialog dialog, GameSession session, MapPanel rankings, RankingsView rankingsView) {
		this.dialog = dialog;
		this.session = session;
		this.rankings = rankings;
		this.view = rankingsView;
	}
	
	@Override
	public void onTabSelected(int tab) {
   		// no coalitions tab -> shift the index past it
   		if (tab >= 2 && ((World) session.getWorld()).getProvince2Total() == 0) {
   			// Example: with zero teams only tabs 0 and 1 exist, and an index of 2 would become 3
   			// and reach the default branch.
   			tab++;
   		}
   		
   		switch (tab) {
   		case 0: // standings tab
   			// tutorial
   			Tutorials.show(TutorialMissions.ambitionObjectiveAction);
   			break;
   		case 1: // territory tab
            // tutorial
			Tutorials.show(TutorialMissions.reservedAction37);
   			// Clearing target, related nation, tile, filter and hover drops whatever the panel
   			// showed before.
   			rankings.attachTo(dialog.nationsMap);
   			rankings.setSelectedNation((Player) session.getData());
   			rankings.setTargetNation(null);
   			rankings.setRelatedNation(null);
   			rankings.setSelectedTile(null);
   			rankings.setFilter(null);
   			rankings.setHoveredTile(null);
   			rankings.setDisplayMode(DisplayMode.NATION);
   			break;
   		case 2: // coalitions tab
   			// Repeats the team check so slot 2 does nothing when the coalitions tab is absent.
   			if (((World) session.getWorld()).getProvince2Total() > 0) {
	   			// tutorial
				Tutorials.show(TutorialMissions.reservedAction38);
	   			rankings.attachTo(dialog.teamsMap);
	   			rankings.setSelectedNation((Player) session.getData());
	   			rankings.setTargetNation(null);
	   			rankings.setRelatedNation(null);
	   			rankings.setSelectedTile(null);
	   			rankings.setFilter(null);
	   			rankings.setHoveredTile(null);
	   			rankings.setDisplayMode(DisplayMode.LEAGUE);
   			}
   			break;
   		default:
   			Log.error("Tab selection not implemented for tab: " + tab);
   		}
	}
	
	@Override
	public void onRefresh() {
    	view.refresh();
   }
}
