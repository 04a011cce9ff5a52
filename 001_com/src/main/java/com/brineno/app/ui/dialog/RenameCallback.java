/*
 * Adapts a RenameListener to the PanelListener interface by forwarding perform to it.
 */
package com.brineno.app.ui.dialog;

class RenameCallback implements PanelListener {

	final RenameListener listener;

	RenameCallback(RenameListener listener) {
		this.listener = listener;
	}

	@Override
	public void perform() {
		listener.perform();
	}

}
