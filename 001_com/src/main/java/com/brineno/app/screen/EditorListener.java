package com.brineno.app.screen;

import com.brineno.app.dialogs.EditorLifecycleListener;

/**
 * Keeps the file menu and toolbar in step with the editor as it starts and stops.
 */
class EditorListener implements EditorLifecycleListener {
	
	final MapEditorScreen owner;
	
	EditorListener(MapEditorScreen owner) {
		this.owner = owner;
	}

	/**
	 * Menu before toolbar, both showing the current map model, which may be null.
	 */
	@Override
	public void start() {
		// update the file menu
		this.owner.bundleMenu.setWorld(this.owner.mapModel);
		
		// update the toolbar
		this.owner.toolbar.setGame(this.owner.mapModel);
	}
	
	@Override
	public void stop() {
		// update the UI
		owner.refreshPanels();
	}

}
