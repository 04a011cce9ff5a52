package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.proxy.EditorWindow;

/**
 * Edit button of the custom proxy row: opens the proxy editor on the settings (Apply there stores
 * the proxy and saves).
 */
class ProxyLoadAction extends HandleAdapter {

	final SettingsPanel owner;
	final Settings view;

	ProxyLoadAction(SettingsPanel owner, Settings view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void start() {
		EditorWindow.showFor(view);
	}

}
