/*
 * Key-action adapter on the editor's name field. Its trigger runs the panel's callback, which must
 * be set before any trigger arrives.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class NameChangeListener extends KeyActionAdapter {
	
	final GameEditorPanel owner;
	
	NameChangeListener(GameEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onTrigger() {
		owner.listener.run();
	}
	
}
