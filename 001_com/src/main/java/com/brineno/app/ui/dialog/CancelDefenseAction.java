package com.brineno.app.ui.dialog;

import com.elvovex.lib.layout.widget.event.action.Action;

/**
 * Cancel action for DefensePanel, which reports a plain click.
 */
class CancelDefenseAction extends Action {
	final SettlementListener listener;

	final DefensePanel panel;

	CancelDefenseAction(DefensePanel panel, SettlementListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	/**
	 * Closes the panel, then calls onClick on the raw listener, skipping the tutorial hook in
	 * DefenseActionHandler.
	 */
	@Override
	public void perform() {
		// close
		panel.close();
		
		// listener
		listener.onClick();
	}
}
