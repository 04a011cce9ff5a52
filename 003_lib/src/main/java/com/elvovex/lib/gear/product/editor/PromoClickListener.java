/*
 * Play button action that asks the owner's session to open a PromoAction; the session must already
 * be set.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.Action3;

class PromoClickListener implements Action3 {

	final ItemPurchaseView owner;

	PromoClickListener(ItemPurchaseView view) {
		owner = view;
	}


	@Override
	public void perform() {
		// confirm open
		owner.session.open(new PromoAction(this), true);
	}
}
