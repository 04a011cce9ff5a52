/*
 * Menu action that builds an outlined widget from the owner's current document;
 * RunPageNoResetAction calls create with false instead.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

class RunPageAction implements Action {
	
	// the parent that owns us
	final EditorWindow owner;
	
	RunPageAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		TextureAtlasWidget.createOutlined(owner.document.document());
	}

}
