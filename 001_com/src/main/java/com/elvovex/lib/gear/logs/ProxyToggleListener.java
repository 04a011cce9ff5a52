/*
 * Applies the checkbox state of a ProxySettingsEditor. When checked, it disables type, host and
 * port and copies the stored default into them, showing a null host or a negative port as empty.
 * When unchecked, it only re-enables the fields and keeps their text. The checked state needs a
 * non-null current.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.widget.basic.control.ChangeListener;
import com.elvovex.lib.kit.layout.widget.state.EnableState;

class ProxyToggleListener extends ChangeListener {

	final ProxySettingsEditor owner;
	
	ProxyToggleListener(ProxySettingsEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChange() {
		if (owner.useCustomCheckbox.isChecked()) {
			owner.typeSelector.setEnableState(EnableState.DISABLED);
			owner.hostField.setEnableState(EnableState.DISABLED);
			owner.portField.setEnableState(EnableState.DISABLED);
			
    		owner.typeSelector.setSelectedIndex(owner.current.getType().ordinal());
    		owner.hostField.setText(owner.current.getHost() != null ? owner.current.getHost() : "");
    		owner.portField.setText(owner.current.getPort() >= 0 ? String.valueOf(owner.current.getPort()) : "");
		} else {
			owner.typeSelector.setEnableState(EnableState.ENABLED);
			owner.hostField.setEnableState(EnableState.ENABLED);
			owner.portField.setEnableState(EnableState.ENABLED);
		}
	}

}
