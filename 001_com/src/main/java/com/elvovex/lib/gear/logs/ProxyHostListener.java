package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.widget.basic.control.TextListener;

/**
 * Reports a host text change; the editor's listener must already be set.
 */
class ProxyHostListener extends TextListener {

	final ProxySettingsEditor owner;
	
	ProxyHostListener(ProxySettingsEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged() {
		owner.listener.onSettingsChanged();		
	}

}
