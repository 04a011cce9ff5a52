/*
 * Menu action that, when run, hands the owner's document to TimelineUtils.saveInBackground.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

class ShowPropertiesAction2 implements Action {

	// the parent that owns us
	final EditorWindow owner;
	
	ShowPropertiesAction2(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		TimelineUtils.saveInBackground(owner.document);
	}

}
