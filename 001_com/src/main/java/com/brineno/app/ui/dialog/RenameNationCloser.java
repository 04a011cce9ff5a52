/*
 * Adapts a rename listener to PanelListener by forwarding perform unchanged.
 */
package com.brineno.app.ui.dialog;

class RenameNationCloser implements PanelListener {

	final RenameNationListener handler;
	
	RenameNationCloser(RenameNationListener handler) {
		this.handler = handler;
	}
	
	@Override
	public void perform() {
		handler.perform();
	}
	
}
