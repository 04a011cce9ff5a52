/*
 * Reports each selection in the proxy type choice box to the editor's listener as a settings
 * change.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.widget.basic.control.SelectListener;

class ProxyTypeListener implements SelectListener {

	final ProxySettingsEditor owner;
	
	ProxyTypeListener(ProxySettingsEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		owner.listener.onSettingsChanged();		
	}

}
