/*
 * Button action of ReportPanel that opens the report dialog for the current session with the
 * panel's data as read at click time.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.view.widget.basic.ButtonAction;
import com.elvovex.lib.gear.client.state.Sessions;

class ReportAction extends ButtonAction {

	final ReportPanel owner;
	
	ReportAction(ReportPanel panel) {
		owner = panel;
	}

	@Override
	public void onAction() {
		ReportDialog.showReport(Sessions.current(), owner.data);
	}
}
