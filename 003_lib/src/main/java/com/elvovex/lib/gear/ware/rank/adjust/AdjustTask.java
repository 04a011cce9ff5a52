/*
 * Handles the result of the adjustment request sent by ApplyAction. On success it notifies the
 * panel's listener, sets a status message and disables Apply; on failure it only shows the error.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class AdjustTask extends ThreadSafeVoidCallback {

	final TextBlock waitDialog;
	
	final ApplyAction applyAction;
	
	AdjustTask(ApplyAction applyAction, TextBlock waitDialog) {
		super();
		this.applyAction = applyAction;
		this.waitDialog = waitDialog;
	}
	
	@Override
	public void onSucceed() {
		// close wait dialog and report the adjustment
		waitDialog.refresh();
		// Needs a listener set through setListener, which RankAdjustItem does when it wraps the
		// panel.
		applyAction.panel.listener.onChange();
		applyAction.panel.context.getState().setMessage((CharSequence) Messages.translate("RatingAdjusted[i18n]: Rating Adjusted"));
		// Apply stays off until a key action in either input enables it again.
		applyAction.panel.applyButton.receiveEvent(Enablement.DISABLED);
		
	}
	
	@Override
	public void onFail(Exception e) {
		// server error adjusting the rating
		waitDialog.refresh();
		Alerts.showError(e);
	}

}
