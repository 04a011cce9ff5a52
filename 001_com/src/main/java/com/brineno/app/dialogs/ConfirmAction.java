package com.brineno.app.dialogs;

/**
 * Called when the setup dialog is confirmed; tells the editor the scenario changed.
 */
class ConfirmAction implements ScenarioSetupListener {
	
	final ShowDialogAction owner;
	
	ConfirmAction(ShowDialogAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// forward to the editor's change listener
		owner.owner.changeListener.execute();
	}
	
}
