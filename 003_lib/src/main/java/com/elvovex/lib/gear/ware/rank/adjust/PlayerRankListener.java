/*
 * Turns entry events from the player list into panel callbacks: an add goes straight to onSelect,
 * while a remove first asks for confirmation and only a confirmed kick reaches onKick through
 * KickConfirmListener.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.account.UserId;

/**
 * The entry listener for the player rank control. 
 *
 */
class PlayerRankListener implements RankEntryListener {
	
	final PlayerRankPanel panel;

	/** Constructor */
	PlayerRankListener(PlayerRankPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAdd(UserId user) {
		panel.listener.onSelect(user);
	}

	@Override
	public void onRemove(UserId user) {
		// Kick must stay first in the button array, since KickConfirmListener acts only on index
		// 0.
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("KickPlayer[i18n]: Kick Player"), Messages.translate("KickPlayerETC[i18n]: Do you want to kick the player from the game."), new KickConfirmListener(this, user), new CharSequence[] {Messages.translate("Kick[i18n]: Kick"), Messages.translate("Cancel[i18n]: Cancel")});
	}

}
