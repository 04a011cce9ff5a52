package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.gear.daemon.session.state.task.Task;

/**
 * The redeem promo code background task to perform a server call.
 */
class RedeemPromoTask extends Task {

	/**
	 * The panel that started this redeem; the callbacks reach the controller and session through
	 * it.
	 */
	final RedeemPanel owner;
	final String code;
	
	RedeemPromoTask(RedeemPanel owner, String code) {
		this.owner = owner;
		this.code = code;
	}

	@Override
	public void run() {
		// visual feedback
		final TextField status;
		// The status field stays open until a callback closes it on success or failure.
		status = UiFactory.textField(Messages.getMessage("redeemingDOT[i18n]: redeeming..."));

		// call the promos service
		owner.controller.session.getServer().getPromos().redeem(new RedeemCallback(this, status), code);
	}
	
}
