/*
 * Action that has the owner's model execute a MoveLayerEdit moving the track to its current index
 * plus one.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.gear.ware.timeline.edit.MoveLayerEdit;

class NextLayerAction implements EditorAction {

	final EditorWindow owner;
	
	NextLayerAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		owner.model.execute(new MoveLayerEdit(owner.track, owner.track.getIndex() + 1));
	}

}
