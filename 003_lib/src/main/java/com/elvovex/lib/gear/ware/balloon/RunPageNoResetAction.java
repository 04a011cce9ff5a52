/*
 * Menu action that builds a widget from the owner's document by calling create with false as the
 * second argument.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

class RunPageNoResetAction implements Action {
	
	// the parent that owns us
	final EditorWindow owner;
	
	RunPageNoResetAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		TextureAtlasWidget.create(owner.document.document(), false);
	}

}
