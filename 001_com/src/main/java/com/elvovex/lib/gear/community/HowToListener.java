package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.widget.control.basic.LinkLabel;
import com.elvovex.lib.base.layout.widget.control.basic.LinkListener;
import com.elvovex.lib.gear.client.session.login.CrossPlatformHelp;

/**
 * Attaches cross-platform login help to the clicked link label.
 */
class HowToListener implements LinkListener {

	final SupportPanel panel;
	final LinkLabel button;
	
	HowToListener(SupportPanel panel, LinkLabel button) {
		this.panel = panel;
		this.button = button;
	}
	
	@Override
	public void linkClicked(String event) {
		// The event string is ignored; any click adds the help.
		CrossPlatformHelp.addCrossPlatformHelp(button);
	}
	
}
