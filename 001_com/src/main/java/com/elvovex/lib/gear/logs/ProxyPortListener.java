package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.widget.basic.control.TextListener;

/**
 * Reports a port text change; the editor's listener must already be set.
 */
class ProxyPortListener extends TextListener {

	final ProxySettingsEditor owner;
	
	ProxyPortListener(ProxySettingsEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged() {
		owner.listener.onSettingsChanged();
	}

}
