/*
 * Handles the outcome of loading a bundle scenario for the setup page. On success it replaces the
 * page's loading placeholder with a strip of game options built from the scenario. On failure it
 * only shows an error.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Scenario;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class MapSelectCallback extends ThreadSafeCallback {

	final MapSelectTask parent;
	
	MapSelectCallback(MapSelectTask parent) {
		this.parent = parent;
	}

	public void onFileLoaded(Scenario map) {
		// remove loading map
		parent.parent.panel.removeChild(parent.parent.background);
		// The placeholder has to be a child of panel when this runs, and the field is then left
		// null.
		parent.parent.background = null;

		// add the game options
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(64);
		parent.parent.addGameOptions(content, map);
		parent.parent.panel.addChild(UiFactory.newSplitFour(content, 8, 0, 0, 0));
	}
	
	@Override
	public void onFail(Exception exception) {
		// The placeholder stays on the page after a failure.
		Alerts.showError(exception);
	}
	
	@Override
	public void onSucceed(Object result) {
		onFileLoaded((Scenario)result);
	}
	
}
