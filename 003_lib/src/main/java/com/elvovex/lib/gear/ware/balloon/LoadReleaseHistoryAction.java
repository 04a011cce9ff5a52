/*
 * Menu action that shows a loading text block and starts loading the release history. It hands the
 * block to a ReleaseHistoryCallback so the block can be refreshed when loading ends.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.logging.ReleaseHistory;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Action;

class LoadReleaseHistoryAction implements Action {

	// the parent that owns us
	final EditorWindow owner;
	
	LoadReleaseHistoryAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// show loading alert
		final TextBlock alert = Alerts.createText((CharSequence) (Messages.translate("loading[i18n]: loading") + "..."));

		// load release history
		ReleaseHistory.load(new ReleaseHistoryCallback(this, alert));
	}

}
