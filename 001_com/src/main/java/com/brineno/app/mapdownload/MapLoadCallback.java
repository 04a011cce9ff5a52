/*
 * Receives the module loader's progress, failure or result for a pack load. Progress rewrites the
 * dialog title. Either outcome closes the dialog: failure then shows an error, and success hands
 * the realm to the controller.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class MapLoadCallback extends ThreadSafeCallback {

	final LoadingDelayTask parent;
	
	MapLoadCallback(LoadingDelayTask parent) {
		this.parent = parent;
	}

	@Override
	public void onUpdate(float progress) {
		// Progress is scaled to hundredths, e.g. 0.4567 becomes 4567, then formatted as a ratio
		// over 100 and left-padded with '0' to six characters.
		String message = Messages.translate("loading[i18n]: loading") + "... " + StringUtil2.padLeft(PlainFormatter.PLAIN.formatRatio((int)(progress * 10000), 100L), 6, '0');
		parent.loadingDialog.setTitle(message);
	}
	
	public void onMapLoaded(Realm realm) {
		parent.loadingDialog.close();
		// Walks back through LoadingDelayTask and LoadingTask to reach the pack and progress
		// chosen at the start.
		parent.parent.parent.listener.onMapSelected(realm, parent.parent.campaignData, parent.parent.progress);
	}
	
	@Override
	public void onFail(Exception exception) {
		parent.loadingDialog.close();

		Alerts.showError(exception);
	}
	
	@Override
	public void onSucceed(Object result) {
		// The result must be a Realm, or this cast throws.
		onMapLoaded((Realm)result);
	}
	
}
