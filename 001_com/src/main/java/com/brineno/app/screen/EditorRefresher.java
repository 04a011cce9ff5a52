package com.brineno.app.screen;

import com.brineno.app.dialogs.Task;

/**
 * Task that pushes the screen's current map model into the file menu and toolbar, so both reflect
 * a changed or replaced editor.
 */
class EditorRefresher implements Task {
	
	final MapEditorScreen owner;
	
	EditorRefresher(MapEditorScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void execute() {
		// update the file menu
		this.owner.bundleMenu.setWorld(this.owner.mapModel);
		
		// update the toolbar
		this.owner.toolbar.setGame(this.owner.mapModel);
	}
	
}
