package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.boot.net.connect.ProxyMode;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Proxy mode dropdown (entries in the order of ProxyMode.all()): stores the chosen mode through the
 * settings' mode setters (undefined: clearState, none: flushState, auto-detect: refreshState, custom:
 * setConnection with the current custom proxy) and enables the proxy edit button only for the custom
 * mode, as SettingsPanel does when it loads.
 */
class ProxyModeSelector implements SelectionListener {

	final SettingsPanel owner;
	final Dropdown selection;
	final Settings view;
	final Handle edit;

	ProxyModeSelector(SettingsPanel owner, Dropdown selection, Settings view, Handle edit) {
		this.owner = owner;
		this.selection = selection;
		this.view = view;
		this.edit = edit;
	}

	@Override
	public void onSelect() {
		ProxyMode mode = ProxyMode.all()[selection.getSelectedIndex()];
		switch (mode) {
			case PROXY_NONE:
				view.flushState();
				break;
			case PROXY_AUTO:
				view.refreshState();
				break;
			case PROXY:
				view.setConnection(view.getConnection());
				break;
			default:
				view.clearState();
				break;
		}
		edit.propagateState(mode == ProxyMode.PROXY ? Enablement.ENABLED : Enablement.DISABLED);
	}

}
