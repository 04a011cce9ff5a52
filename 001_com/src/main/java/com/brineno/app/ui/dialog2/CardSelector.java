/*
 * Selection panel that shows a Player as a card and passes each pick through CardSelectorListener
 * to the given listener. updateCard fills the card from the player's config and nation look, and
 * enables it only when the enabled flag and canSelect both hold. A null card clears the panel.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.panel.SelectionPanel;

/**
 * Custom variant of the card selector. 
 */
public class CardSelector extends SelectionPanel {
	
	private GameSession player;
	
	private boolean enabled = true;

	public CardSelector(GameSession player, CardSelectionListener listener) {
		this(player, listener, false);
	}

	public CardSelector(GameSession player, CardSelectionListener listener, boolean mirrored) {
		super(player, mirrored);
		this.player = player;		
		setListener(new CardSelectorListener(this, listener));		
	}
	
	/**
	 * Returns false once the world state is over. Otherwise it returns true while the session
	 * holds no data, and after that only when that player is alive and its missions list the
	 * candidate.
	 */
	public boolean canSelect(Player candidate) {
		if (!((World) player.getWorld()).getState().isOver()) {
			 if (player.getData() == null) return true;   // initially, just select anyone :P
			 return ((Player) player.getData()).isAlive() && ((Player) player.getData()).getMissions().hasRecipient(candidate);
		} else {
			 return false;
		}
	}
	
	/**
	 * The new flag is applied only at the next updateCard call.
	 */
	public void setEnabled(boolean enabled) {
	    this.enabled = enabled;
	}
	
	public void updateCard(Player candidate) {
		updateCard(candidate, canSelect(candidate));
	}	
	
	public void updateCard(Player card, boolean canSelect) {
		// display in UI		
		if (card != null) {									
			// retrieve fame / title
			Account fame = null;
			Account title = null;
			// AI configs take fame from their AI level and get no title. Any other config, null
			// included, takes the avatar and seat from the session.
			if (card.getConfig() != null && AiLevel.isAiPlayer(card.getConfig())) {
				fame = AiLevel.findLevel(card.getConfig()).getInfo();
			} else {
				fame = player.getAvatar(card.getConfig());
				title = player.getSeat(card.getConfig());		
			}
			
			// update card
			setItem(card, player.getSettings().nationLook(card.getNation()).getSecondary(), fame);
			setTag(title);
    		receiveEvent(enabled && canSelect ? Enablement.ENABLED : Enablement.DISABLED);
    	} else {			
    		clear();
    	}		    	
	}

}
