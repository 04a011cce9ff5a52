/*
 * Started when the session opens it. It creates a translated "redeeming..." text block and sends
 * the code through the manager's search sender with a RedeemCallback, which later refreshes that
 * block once the request ends.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.settings.EmptyListener;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class PromoRedeemTask extends EmptyListener {


	final String code;
	final PromoCodeSubmit owner;

	PromoRedeemTask(PromoCodeSubmit submit, String code) {
		// base-class
		super();

		// init
		owner = submit;
		this.code = code;
	}

	@Override
	public void start() {

		TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("redeeming[i18n]: redeeming") + "..."));

		owner.owner.session.getManager().getSearch().sendText2(new RedeemCallback(this, progress), code);

	}

}
