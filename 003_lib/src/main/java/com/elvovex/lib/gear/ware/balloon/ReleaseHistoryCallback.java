package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.TextInputDialog;
import com.elvovex.lib.boot.logging.ReleaseHistory;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

/**
 * Receives the outcome of the release-history load. On success it casts the result and shows its
 * section in a text dialog. On failure it shows the exception as an error. Both paths refresh the
 * loading indicator first.
 */
class ReleaseHistoryCallback extends Callback {

	// the parent that owns us
	final LoadReleaseHistoryAction owner;

	// the indicator
	final TextBlock loadingIndicator;
	
	ReleaseHistoryCallback(LoadReleaseHistoryAction owner, TextBlock loadingIndicator) {
		super();
		this.owner = owner;
		this.loadingIndicator = loadingIndicator;
	}

	public void onReleaseHistoryLoaded(ReleaseHistory releaseHistory) {
		// close loading indicator
		loadingIndicator.refresh();
		
		// show message
        TextInputDialog.show(Messages.translate("ReleaseHistory[i18n]: Release History"), releaseHistory.toSection());
	}

	@Override
	public void fail(Exception exception) {
		// close loading indicator
		loadingIndicator.refresh();
		
		// show message
		Alerts.showError(exception);
	}

	@Override
	public void succeed(Object result) {
		// The result must be a ReleaseHistory, or the cast throws ClassCastException.
		onReleaseHistoryLoaded((ReleaseHistory)result);
	}

}
