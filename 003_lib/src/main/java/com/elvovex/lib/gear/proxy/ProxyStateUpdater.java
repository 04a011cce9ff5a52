/*
 * Applies the default toggle to the panel. When checked, it disables the type, host and port
 * inputs and fills them from currentProxy. When unchecked, it re-enables them and keeps whatever
 * values they hold.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class ProxyStateUpdater extends ToggleAdapter {

	final ProxySettingsPanel owner;
	ProxyStateUpdater(ProxySettingsPanel owner) {
		this.owner =owner;
	}
	
	@Override
	public void onRelease() {
		if (owner.defaultCheckBox.isChecked()) {
			owner.typeSelector.receiveEvent(Enablement.DISABLED);
			owner.hostField.receiveEvent(Enablement.DISABLED);
			owner.portField.receiveEvent(Enablement.DISABLED);

			// currentProxy must be non-null here. setProxy checks the toggle only when it has a
			// proxy, and hides the row otherwise.
			owner.typeSelector.setSelectedIndex(owner.currentProxy.getType().ordinal());
			owner.hostField.replaceText(owner.currentProxy.getHost() != null? owner.currentProxy.getHost() : "");
			owner.portField.replaceText(owner.currentProxy.getPort() >= 0 ? String.valueOf(owner.currentProxy.getPort()) : "");
		} else {
			owner.typeSelector.receiveEvent(Enablement.ENABLED);
			owner.hostField.receiveEvent(Enablement.ENABLED);
			owner.portField.receiveEvent(Enablement.ENABLED);
		}
	}
	
}
