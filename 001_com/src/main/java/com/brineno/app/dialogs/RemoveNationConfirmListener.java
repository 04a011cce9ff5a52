package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.AlertCallback;

class RemoveNationConfirmListener implements AlertCallback {
	
	final RemoveNationAction2 action;
	
	RemoveNationConfirmListener(RemoveNationAction2 action) {
		this.action = action;
	}
	
	@Override
	public void onDismiss() {
	}

	@Override
	public void onResult(int index) {
		// Any other index, including "Cancel", leaves the scenario unchanged.
		if (index == 0) {
			// remove the selected nation (entry 0 of the list is not a nation)
			action.editor.scenario.removePlayer( action.editor.scenario.getActiveSchemaSet().getPlayerAt(action.editor.nationList.getSelectedIndex()-1) );
			action.editor.updateNationList();
		}
	}
}
