/*
 * Button enabled only while the owner track's index is above 0, so the first layer disables it;
 * the state is refreshed before each update.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gui.container.Component;

class PrevLayerButton extends StateButton {

	final EditorWindow owner;
	
	PrevLayerButton(EditorWindow owner, StateModel model) {
		super(model);
		this.owner = owner;
	}

	@Override
	public void update(Component graphics) {
		setState((owner.track.getIndex() > 0) ? Visibility.ENABLED : Visibility.DISABLED);
		super.update(graphics);
	}

}
