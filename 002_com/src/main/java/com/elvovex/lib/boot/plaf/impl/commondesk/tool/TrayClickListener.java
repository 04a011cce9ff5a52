/*
 * Mouse listener that calls the handler's onClick only for primary-button events with a click
 * count of exactly 1; other buttons and higher counts are ignored.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TrayClickListener extends MouseAdapter {
		
	final TrayClickHandler handler;
		
	TrayClickListener(TrayClickHandler handler) {
		this.handler = handler;
	}
	
	public void mouseClicked(MouseEvent me) {
		// single left click
		if ((me.getButton() == MouseEvent.BUTTON1) && (me.getClickCount() == 1)) {
		    handler.onClick();
		}		
	}

}
