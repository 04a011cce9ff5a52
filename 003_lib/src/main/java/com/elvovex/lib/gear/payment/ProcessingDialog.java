/*
 * Callback that, when invoked, builds a translated "processing..." text block. It passes that
 * block, with this callback as owner and the value 1000, to an ExpiryTask run through
 * BootController.systemInfo.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.SingleCallback;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

final class ProcessingDialog extends SingleCallback {
	
	final Purchase purchase;
	final PurchasePanel owner;
	
	ProcessingDialog(PurchasePanel owner, Purchase purchase) {
		this.owner = owner;
		this.purchase = purchase;
	}

	@Override
	public void invoke() {
		TextBlock wait = Alerts.createText(Messages.translate("processing[i18n]: processing") + "...");
		BootController.systemInfo.execute(new ExpiryTask(this, 1000, wait));
	}
}
