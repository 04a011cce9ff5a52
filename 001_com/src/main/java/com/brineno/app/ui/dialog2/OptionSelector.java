/*
 * Text selection panel that shows a Player as an option and passes picks through
 * OptionSelectorListener to the given listener. updateOption sets the option with fame, title and
 * the nation's secondary look. It enables the option only when the enabled flag and canSelect both
 * hold, and a null option clears it. addRow writes a colored label-value row.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.panel.TextSelectionPanel;

/**
 * Custom variant of the item selector. 
 */
public class OptionSelector extends TextSelectionPanel {
	
	private GameSession player;
	
	private boolean enabled = true;

	public OptionSelector(GameSession player, OptionSelectionListener listener) {
		super(player);
		this.player = player;		
		setListener(new OptionSelectorListener(this, listener));		
	}
	
	/**
	 * Returns false once the world state is over, and true while the session has no data. After
	 * that, the session's player must be alive and must have the candidate among its mission
	 * recipients.
	 */
	public boolean canSelect(Player candidate) {
		if (!((World) player.getWorld()).getState().isOver()) {
			 if (player.getData() == null) return true;   // initially, just select anyone :P
			 return ((Player) player.getData()).isAlive() && ((Player) player.getData()).getMissions().hasRecipient(candidate);
		} else {
			 return false;
		}
	}	
	
	public void updateOption(Player option) {
		updateOption(option, canSelect(option));
	}	
	
	public void updateOption(Player option, boolean canSelect) {
		// display in UI		
		if (option != null) {									
			// retrieve fame / title
			Account fame = null;
			Account title = null;
			// Fame comes from the AI level for AI configs and from the session's avatar otherwise.
			// Only non-AI configs get a title from the seat.
			if (option.getConfig() != null && AiLevel.isAiPlayer(option.getConfig())) {
				fame = AiLevel.findLevel(option.getConfig()).getInfo();
			} else {
				fame = player.getAvatar(option.getConfig());
				title = player.getSeat(option.getConfig());		
			}
			
			// update card
			setItem(option, player.getSettings().nationLook(option.getNation()).getSecondary(), fame);
			setTag(title);
    		receiveEvent(enabled && canSelect ? Enablement.ENABLED : Enablement.DISABLED);
    	} else {			
    		clear();
    	}		    	
	}
	
	/**
	 * Unlike ItemSelector, no default-color overload exists here, so callers pass the color
	 * themselves.
	 */
	public void addRow(CharSequence label, CharSequence value, int color) {		
		setText(label, value, color);				
	}

}
