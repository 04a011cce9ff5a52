/*
 * Forwards every text change in the proxy host field to the owner's listener as a settings change.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.widget.basic.control.TextListener;
import com.elvovex.lib.gear.proxy.ProxySettingsPanel;

class ProxyHostListener extends TextListener {

	final ProxySettingsPanel owner;
	
	ProxyHostListener(ProxySettingsPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged() {
		owner.listener.onSettingsChanged();		
	}

}
