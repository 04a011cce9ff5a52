package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Popup "Quit" item; ends the whole JVM with status 0.
 */
final class QuitAction extends AbstractAction {

	QuitAction() {
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// quit/exit
		System.exit(0);
	}
}
