package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.base.card.PurchaseStatus;
import com.elvovex.lib.core.gui.GuiTask;
import com.elvovex.lib.core.gui.Notifier;
import com.elvovex.lib.core.gui.WaitHandle;
import com.elvovex.lib.core.text.I18n;

/**
 * GUI task that shows a "processing" wait notice and hands it to an ExpiryTask with 1000 as its
 * argument.
 */
final class ProcessingDialog extends GuiTask {
	
	final PurchaseStatus purchase;
	final PurchasePanel owner;
	
	ProcessingDialog(PurchasePanel owner, PurchaseStatus purchase) {
		this.owner = owner;
		this.purchase = purchase;
	}

	@Override
	public void invoke() {
		WaitHandle wait = Notifier.showWait(I18n.get("processing[i18n]: processing") + "...");
		// The wait handle is passed on so the task can close the notice.
		BootController.systemInfo.execute(new ExpiryTask(this, 1000, wait));
	}
}
