/*
 * Lays out the current objective's ranking as a vertical list of player entry panels. Divider
 * tiles are inserted wherever the capital changes from one entry to the next. Entry and divider
 * panels are pooled in two lists that are resized to the ranking size on each update. After a
 * resize, the layout's children are removed and added again in rank order. update must be called
 * whenever the ranking should be redrawn, since the constructor runs it only once.
 */
package com.brineno.app.settings;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.objective.Objective;
import com.brineno.app.objective.RankEntry;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.ui.dialog2.TileLabelPanel;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.collection.ObjectList;

public class PlayerListPanel extends WeightedLinearLayout {
	
	private PlayerListHost host;
	private GameSession game;
	
	// UI
	private RankingTable playerList;
	private ObjectList dividers;
	private ObjectList entries;
	
	public PlayerListPanel(GameSession game, PlayerListHost host){
		// The layout weight is set from the world's combat count, and the two pools below are
		// created with the same capacity.
		super(Orientation.VERTICAL, ((World)game.getWorld()).getCombatCount());
		
		this.host = host;
		this.game = game;
		
		this.playerList = RankingTable.create((Objective) null);
		entries = new ObjectList(((World)game.getWorld()).getCombatCount());
		dividers = new ObjectList(((World)game.getWorld()).getCombatCount());
		
		// The initial update fills the panel so that it is not empty before the first external
		// refresh.
		update();
	}
	
	public void update(){
		// build player list
	    playerList.update(((World)game.getWorld()).getObjective());
		
		// update UI
		this.removeAllChildren();
		
		// create entries if need be
		while(entries.size() < playerList.size()){
			// Every entry panel gets a matching divider, so both pools always hold exactly
			// playerList.size() items.
			entries.add(new PlayerEntryPanel(game, host));
			dividers.add(new TileLabelPanel(game));
		}
		// remove entries if need be
		while(entries.size() > playerList.size()){
			// Extra panels are dropped from the end, which keeps the entry and divider pools the
			// same length.
			entries.remove(entries.size() - 1);
			dividers.remove(dividers.size() - 1);
		}
		
		// add entries
		int entryIndex = 0, entryDivIndex = 0;
		for(int idx = 0; idx < playerList.size(); idx++){
			// A divider is added before the first entry and before each entry whose capital
			// differs from the previous entry's capital, but only while the world has provinces.
			// For capitals A, A, B that gives two dividers. Because there is at most one divider
			// per entry, entryDivIndex never goes past the pool.
			RankEntry entry = playerList.getEntry(idx);
			// check if we need to add new divider
			if(((World)game.getWorld()).getProvince2Total() > 0 && (idx == 0 || playerList.getEntry(idx-1).getProvince().getCapital()
			         != entry.getProvince().getCapital())) {
				// add province tile/banner/etc.
				TileLabelPanel tileLabelPanel = (TileLabelPanel) dividers.get(entryDivIndex++);
				// A null capital still gets a divider, with its tile cleared so that the pooled
				// panel's earlier tile is not shown.
				if(entry.getProvince().getCapital() != null){
				     tileLabelPanel.setTile(entry.getProvince().getCapital());
				} else {
					tileLabelPanel.setTile((Province2) null);
				}
				this.addChild(tileLabelPanel);
			}
			// add player entry
			PlayerEntryPanel playerEntry = (PlayerEntryPanel) entries.get(entryIndex++);
			playerEntry.setEntry(entry);
			this.addChild(playerEntry);
		}
	}
}
