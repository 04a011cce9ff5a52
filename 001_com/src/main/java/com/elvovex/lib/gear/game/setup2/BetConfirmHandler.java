/*
 * First stage of the join check, which the session runs once the check panel paints. It reads the
 * bet cost of the default product and either asks the user to confirm spending it or goes straight
 * to checkAndJoin. A reset cancels the join.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.settings.Controllable;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.product.editor.SpendConfirmDialog;

class BetConfirmHandler implements Controllable {

	final GameCheckPanel owner;
	
	BetConfirmHandler(GameCheckPanel loc) {
		owner = loc;
	}
	
	@Override
	public void start() {
		// check how much we have to bet
        long bet = owner.status.getStats().getStats().getOpponents().getCost(StoreItem.defaultProduct);
        // Any nonzero cost goes through the confirmation dialog; only a cost of exactly 0 skips
        // it.
        if (bet != 0) {
        	// confirm with user
        	CharSequence e = StringUtil.format(Messages.translate("JoiningGameCostETC[i18n]: You need to {TINT:ff11beff}bet coins{/TINT} in order to join the game. Please confirm if you would like to continue."));
            SpendConfirmDialog.open(e, bet, new BetConfirmCallback(this));
        } else {
        	// proceed
        	owner.checkAndJoin();
        }
	}

	@Override
	public void onReset() {
		// cancel join game
		owner.callback.onCancel();
	}

}
