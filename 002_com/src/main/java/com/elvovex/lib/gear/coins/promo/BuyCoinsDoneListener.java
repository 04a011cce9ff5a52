/*
 * Purchase completion listener that BuyCoinsAction hands to PurchaseFlow, keeping a link back to
 * that action.
 */
package com.elvovex.lib.gear.coins.promo;

class BuyCoinsDoneListener implements PurchaseListener {
	
	final BuyCoinsAction action;

	BuyCoinsDoneListener(BuyCoinsAction action) {
		this.action = action;
	}

	@Override
	public void onPurchase() {
	}
	
}
