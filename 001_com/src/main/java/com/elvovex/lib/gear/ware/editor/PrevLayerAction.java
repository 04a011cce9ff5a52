/*
 * Action that has the owner's model execute a MoveLayerEdit moving the track to its current index
 * minus one.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.gear.ware.timeline.edit.MoveLayerEdit;

class PrevLayerAction implements EditorAction {

	final EditorWindow owner;
	
	PrevLayerAction(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		owner.model.execute(new MoveLayerEdit(owner.track, owner.track.getIndex() - 1));
	}

}
