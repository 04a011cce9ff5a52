/*
 * Menu action that shows a dialog titled System. Its body is the default proxy list from
 * SettingsView, fetched again each time the action runs.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.TextInputDialog;
import com.elvovex.lib.gear.proxy.SettingsView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Action;

class ShowSystemInfoAction implements Action {

	// the parent that owns us
	final EditorWindow owner;

	// constructor
	ShowSystemInfoAction(EditorWindow owner) {
		this.owner = owner;
	}

	// action
	@Override
	public void run() {
		TextInputDialog.show(Messages.translate("System[i18n]: System"), SettingsView.defaultProxyList());
	}

}
