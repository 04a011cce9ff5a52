package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.ui.widget.event.click.ClickHandler;

/**
 * Closes the pillage dialog and then tells the listener it was cancelled.
 */
class CancelPillageClickListener extends ClickHandler {
	
	final PillagePanel owner;
	final PillageActionListener listener;
	
	CancelPillageClickListener(PillagePanel owner, PillageActionListener listener) {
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
