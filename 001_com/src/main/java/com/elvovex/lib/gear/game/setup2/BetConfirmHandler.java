package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.RichText;
import com.elvovex.lib.gear.client.session.event.ShowListener;
import com.elvovex.lib.gear.user.item.Currency;
import com.elvovex.lib.gear.user.item.dialog.BetConfirmDialog;

/**
 * First stage of the check. Only a non-zero coin entry fee asks the user to confirm.
 */
class BetConfirmHandler implements ShowListener {

	final GameCheckPanel owner;
	
	BetConfirmHandler(GameCheckPanel loc) {
		owner = loc;
	}
	
	@Override
	public void onShown() {
		// check how much we have to bet
        long bet = owner.status.getMatchState().getSettings().getEntryFee().getAmount(Currency.COINS);
        // The fee is compared with zero, so any non-zero amount, even a negative one, asks the
        // user to confirm.
        if (bet != 0) {
        	// confirm with user
        	RichText e = RichText.parse(Messages.translate("JoiningGameCostETC[i18n]: You need to {TINT:ff11beff}bet coins{/TINT} in order to join the game. Please confirm if you would like to continue."));
            BetConfirmDialog.show(e, bet, new BetConfirmCallback(this));
        } else {
        	// proceed
        	owner.checkAndJoin();
        }
	}

	@Override
	public void onCancelled() {
		// cancel join game
		owner.callback.onCancel();
	}

}
