/*
 * Trigger handler for the promo field: it reads the typed text and opens a PromoRedeemTask through
 * the owning view's session.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;

class PromoCodeSubmit extends KeyActionHandler {

	final PromoCodeView owner;

	PromoCodeSubmit(PromoCodeView view) {
		owner = view;
	}


	@Override
	public void onTrigger() {
		// The owner's session must be set by this point, because the task is opened on it
		// directly.
		String code = owner.input.getText().toString();

		// redeem code
		owner.session.open(new PromoRedeemTask(this, code), true);
	}

}
