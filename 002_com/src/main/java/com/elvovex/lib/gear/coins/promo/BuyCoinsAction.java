/*
 * Button listener that, on release, starts a game-coin purchase through PurchaseFlow. It passes
 * the session's coin store, a BuyCoinsDoneListener linked back to this action, a null third
 * argument and the game-coin identifier.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.gear.coins.store.GameCoinInfo;
import com.elvovex.lib.gear.daemon.DaemonSession;

class BuyCoinsAction extends AbstractImageButtonListener {
	
	final DaemonSession session;
	final BuyCoinsPanel panel;

	BuyCoinsAction(BuyCoinsPanel panel, DaemonSession session) {
		this.panel = panel;
		this.session = session;
	}

	@Override
	public void onRelease() {
		// perform purchase of additional game coins
		PurchaseFlow.purchase(session.getState().getCoins(),
				new BuyCoinsDoneListener(this),
				null,
				GameCoinInfo.GAME_COIN
		);
	}
	
}
