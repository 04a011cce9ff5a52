/*
 * Controllable task that, when started, builds a RestorePurchasesDialog on the session's billing
 * inventory, attaches the result listener and draws it on the current UI. On reset it reports
 * cancellation to that listener instead.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.settings.Controllable;

class RestoreLauncher implements Controllable {
	final Session client;
	final RestoreResultListener listener;
	
	RestoreLauncher(Session client, RestoreResultListener listener) {
		this.client = client;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		// open purchase dialog
		RestorePurchasesDialog dialog = new RestorePurchasesDialog(client.getNotifier().getBillingInfo());
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}
	
	@Override
	public void onReset() {
		listener.onCancel();
	}
}
