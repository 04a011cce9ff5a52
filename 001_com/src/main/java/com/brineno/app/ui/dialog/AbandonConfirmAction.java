package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.ui.component.event.action.ClickAction;

/**
 * Closes before notifying, passing the settlement the dialog held at click time.
 */
class AbandonConfirmAction extends ClickAction {
	final AbandonDialog dialog;
	final AbandonListener listener;
	AbandonConfirmAction(AbandonDialog dialog, AbandonListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void perform() {
		dialog.close();
		listener.onAbandon(dialog.settlement);
	}
}
