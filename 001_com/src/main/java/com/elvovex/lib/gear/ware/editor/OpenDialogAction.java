/*
 * Action that opens the ware editor dialog for the owner's model with the owner's track
 * preselected.
 */
package com.elvovex.lib.gear.ware.editor;

class OpenDialogAction implements EditorAction {

	final EditorWindow owner;
	
	OpenDialogAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		WareEditorDialog.show(owner.model, owner.track);
	}

}
