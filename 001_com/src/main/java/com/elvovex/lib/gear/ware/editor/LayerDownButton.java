/*
 * Button enabled only while the owner track is not the last layer of its parent, rechecked before
 * each update; for example, index 2 of 3 layers disables it.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.widget.option.State;
import com.elvovex.lib.gui.container.Component;

class LayerDownButton extends StateButton {

	final EditorWindow owner;
	
	LayerDownButton(EditorWindow owner, StateModel model) {
		super(model);
		this.owner = owner;
	}
	
	@Override
	public void update(Component graphics) {
		setState((owner.track.getIndex() < owner.track.getParent().getLayerCount() - 1) ? State.ENABLED : State.DISABLED);
		super.update(graphics);
	}

}
