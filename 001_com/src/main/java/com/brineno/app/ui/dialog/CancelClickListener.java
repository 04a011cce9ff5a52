package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.ui.widget.event.click.ClickHandler;

/**
 * Closes the offense dialog and then notifies the listener of cancellation.
 */
class CancelClickListener extends ClickHandler {
	
	final OffensePanel owner;
	final OffenseActionListener listener;
	
	CancelClickListener(OffensePanel owner, OffenseActionListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		owner.close();
		listener.onCancel();
	}
	
}
