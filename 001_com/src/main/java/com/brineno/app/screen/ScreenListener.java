/*
 * Maps diplomacy events onto the play screen's panels. Most events hand their province, snapshot
 * or player to one panel and then draw that panel through the UiFactory's current context, so each
 * panel is updated before its draw call. Refresh, viewPlayer and endTurn first return the screen
 * to its entry stage, and the region event picks between two panels by ownership.
 */
package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.DiplomacyListener;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.dialog.UiFactory;

class ScreenListener implements DiplomacyListener {
	final PlayScreen screen;

	ScreenListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	@Override
	public void refresh() {
		screen.entryStage(); 
	}

	@Override
	public void setPlayer(Snapshot station) {
		// Unlike the panel events, this one hands the snapshot to the screen's showTargets instead
		// of filling a panel.
		screen.showTargets(station);
	}

	@Override
	public void setOffer(Snapshot station) {
		Log.warn("Not Available (needs impl.)", new RuntimeBootException("Missing Implementation"));
	}

	@Override
	public void setDemand(Snapshot importData) {
		Log.warn("Not Available (needs impl.)", new RuntimeBootException("Missing Implementation"));
	}

	@Override
	public void setNation(Province tile) {
		screen.notePanel.setTile(tile);
		UiFactory.getCurrent().draw(screen.notePanel);
	}

	@Override
	public void setRegion(Province tile) {
		// A province owned by the session's player data opens the side panel and any other owner
		// gets the tooltip panel; getOwner must not return null, since equals is called on it.
		if (tile.getOwner().equals(screen.getGame2().getData())) {
			screen.sidePanel.setProvince(tile);
			UiFactory.getCurrent().draw(screen.sidePanel);
		} else {
			screen.tooltipPanel.setProvince(tile);
			UiFactory.getCurrent().draw(screen.tooltipPanel);
		}
	}

	@Override
	public void setCity(Province tile) {
		// The help panel is shared with setTribute, which sets its selected troops instead of a
		// province.
		screen.helpPanel.setSelectedProvince(tile);
		UiFactory.getCurrent().draw(screen.helpPanel);		
	}

	@Override
	public void setTrade(Snapshot step) {
		screen.researchPanel.setLocation(step);
		UiFactory.getCurrent().draw(screen.researchPanel);
	}
  
	@Override
	public void setAlliance(Snapshot island) {
		Log.warn("Not Available (needs impl.)", new RuntimeBootException("Missing Implementation"));
	}

	@Override
	public void setProtectorate(Snapshot trade) {
		screen.statusPanel.setSettlement(trade);
		UiFactory.getCurrent().draw(screen.statusPanel);		
	}

	@Override
	public void setWar(Snapshot war) {
		screen.diplomacyPanel.setTarget(war);
		UiFactory.getCurrent().draw(screen.diplomacyPanel);
	}

	@Override
	public void setPeace(Snapshot peace) {
		screen.resourcePanel.setSelection(peace);
		UiFactory.getCurrent().draw(screen.resourcePanel);
	}

	@Override
	public void setEmbargo(Snapshot embargo) {
		screen.recruitPanel.setTarget(embargo);
		UiFactory.getCurrent().draw(screen.recruitPanel);
	}

	@Override
	public void setSanction(Snapshot sanction) {
		screen.buildPanel.setSelection(sanction);
		UiFactory.getCurrent().draw(screen.buildPanel);
	}
  
	@Override
	public void setBlockade(Snapshot blockade) {
		screen.messagePanel.setSelectedUnit(blockade);
		UiFactory.getCurrent().draw(screen.messagePanel);
	}

	@Override
	public void setTribute(Snapshot tribute) {
		screen.helpPanel.setSelectedTroops(tribute);
		UiFactory.getCurrent().draw(screen.helpPanel);
	}
	
	@Override
	public void viewPlayer(Player player) {
		screen.entryStage();
		screen.infoPanel.setNation(player);
		UiFactory.getCurrent().draw(screen.infoPanel);
	}
	
	@Override
	public void endTurn(Player player) {
		// Same order as viewPlayer: entry stage first, then the action bar takes the player and is
		// drawn.
		screen.entryStage();
		screen.actionBar.updateNation(player);
		UiFactory.getCurrent().draw(screen.actionBar);
	}
	
	@Override
	public void cancelRelation(Player player) {
		// cancelRelation and endRelation differ only in target: the tile panel takes the related
		// player, the army panel the nation.
		screen.tilePanel.setRelatedPlayer(player);
		UiFactory.getCurrent().draw(screen.tilePanel);
	}
	
	@Override
	public void endRelation(Player player) {
		screen.armyPanel.setNation(player);
		UiFactory.getCurrent().draw(screen.armyPanel);
	}
}
