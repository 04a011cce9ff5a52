/*
 * Applies a pick from the copy menu: the track at the chosen index goes into the shared slot and
 * the preview, and, when keepName is set and the track has a name, that name replaces the title
 * field.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.AbstractAction;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.collection.ObjectList;

/**
 * Callback when a layer was chosen in the copy menu.
 */
class LayerSelectionListener extends AbstractAction {

	final CopyLayerAction action;
	final ObjectList layerList;
	
	LayerSelectionListener(CopyLayerAction action, ObjectList layerList) {
		this.action = action;
		this.layerList = layerList;
	}
	
	@Override
	public void onSelect(int index) {
		Track track = (Track)layerList.get(index);
		action.copiedLayers[0] = track;
		action.lastSelected.setContent(track.getView());
		if (action.keepName) {
			if (track.getName() != null) {
				action.nameField.replaceText(track.getName());
			}
		}
	}

}
