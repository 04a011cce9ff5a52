/*
 * Single-selection panel that shows a Player as an item and passes picks through
 * ItemSelectorListener to the given listener. updateItem takes fame and title from AI level data
 * or the session, sets the item with the nation's secondary look, and enables it only when the
 * enabled flag and canSelect both hold. addRow writes label-value text rows.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.panel.SimpleSelectionPanel;

/**
 * Custom variant of the item selector. 
 */
public class ItemSelector extends SimpleSelectionPanel {
	
	private GameSession player;
	
	private boolean enabled = true;

	public ItemSelector(GameSession player, ItemSelectionListener listener) {
		super(player);
		this.player = player;		
		setListener(new ItemSelectorListener(this, listener));		
	}
	
	/**
	 * Gives false after the world state is over and true before the session has data. Otherwise
	 * the session's player must be alive, and its missions must include this candidate.
	 */
	public boolean canSelect(Player candidate) {
		if (!((World) player.getWorld()).getState().isOver()) {
			 if (player.getData() == null) return true;   // initially, just select anyone :P
			 return ((Player) player.getData()).isAlive() && ((Player) player.getData()).getMissions().hasRecipient(candidate);
		} else {
			 return false;
		}
	}	
	
	public void updateItem(Player item) {
		updateItem(item, canSelect(item));
	}	
	
	public void updateItem(Player item, boolean canSelect) {
		// display in UI		
		if (item != null) {									
			// retrieve fame / title
			Account fame = null;
			Account title = null;
			// An AI config gets no title; a null config takes the non-AI branch and asks the
			// session for avatar and seat.
			if (item.getConfig() != null && AiLevel.isAiPlayer(item.getConfig())) {
				fame = AiLevel.findLevel(item.getConfig()).getInfo();
			} else {
				fame = player.getAvatar(item.getConfig());
				title = player.getSeat(item.getConfig());		
			}
			
			// update card
			setItem(item, player.getSettings().nationLook(item.getNation()).getSecondary(), fame);
			setTag(title);
    		receiveEvent(enabled && canSelect ? Enablement.ENABLED : Enablement.DISABLED);
    	} else {			
    		clear();
    	}		    	
	}
	
	/**
	 * Uses a fixed default color and forwards to the three-argument form, which calls setText.
	 */
	public void addRow(CharSequence label, CharSequence value) {
		addRow(label, value, -4671304);				
	}

	public void addRow(CharSequence label, CharSequence value, int color) {
		setText(label, value, color);				
	}

}
