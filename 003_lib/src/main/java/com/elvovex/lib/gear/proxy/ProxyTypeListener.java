/*
 * Forwards proxy type selections in the dropdown to the panel's change listener.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ProxyTypeListener implements SelectionListener {

	final ProxySettingsPanel owner;
	ProxyTypeListener(ProxySettingsPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		owner.changeListener.onChange();
	}

}
