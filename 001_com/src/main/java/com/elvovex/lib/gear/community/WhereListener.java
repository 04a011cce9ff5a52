package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.widget.control.basic.LinkLabel;
import com.elvovex.lib.base.layout.widget.control.basic.LinkListener;
import com.elvovex.lib.gear.ware.dialog.FreeMapsHelp;

/**
 * Attaches free maps help to the clicked link label.
 */
class WhereListener implements LinkListener {

	final SupportPanel panel;
	final LinkLabel button;
	
	WhereListener(SupportPanel panel, LinkLabel button) {
		this.panel = panel;
		this.button = button;
	}
	
	@Override
	public void linkClicked(String event) {
		// The event string is ignored; any click adds the help.
		FreeMapsHelp.addFreeMapsHelp(button);
	}
	
}
