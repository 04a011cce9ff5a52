/*
 * Swing action that forwards every action event to the handler's onClick without looking at the
 * event.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class TrayClickAction extends AbstractAction {
	
	final TrayClickHandler handler;
	
	TrayClickAction(TrayClickHandler handler) {
		this.handler = handler;
	}
	
	public void actionPerformed(ActionEvent event) {
	    handler.onClick();
	}

}
