/*
 * Receives the outcome of the duplicate-purchase warning dialog opened by PurchaseRecord and
 * writes the user's choice back into the preferences of the session it was built with.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.layout.CompletionListener;
import com.elvovex.lib.gear.daemon.Session;

final class DuplicatePurchaseListener implements CompletionListener {

	final Session session;
	
	DuplicatePurchaseListener(Session session) {
		this.session = session;
	}
	
	@Override
	public void onChoice(int choose) {
		// second button ("Ignore") turns the warning off
		if (choose == 1) {
			session.getPreferences().setDuplicatePurchaseWarning(false);
		}
	}

	@Override
	public void onDismiss() {
		// nothing
	}

}
