/*
 * Action that asks for confirmation before the owner track's layer is removed; RemoveLayerListener
 * performs the removal itself once the user answers.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.i18n.Localizer;
import com.elvovex.lib.base.layout.Dialogs;
import com.elvovex.lib.base.layout.widget.option.MessageType;

class RemoveLayerAction implements EditorAction {

	final EditorWindow owner;
	
	RemoveLayerAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	/**
	 * The listener gets the index of the chosen button in array order, so Remove is choice 0 and
	 * Cancel is choice 1.
	 */
	@Override
	public void perform() {
        // ask before removing the layer
    	Dialogs.showMessage(MessageType.INQUIRY, Localizer.get("RemoveLayer[i18n]: Remove Layer"), Localizer.get("RemoveLayerConfirmETC[i18n]: Do you really want to remove the layer?"), 
    		new RemoveLayerListener(this), new CharSequence[] {Localizer.get("Remove[i18n]: Remove"), Localizer.get("Cancel[i18n]: Cancel")});
	}
	
}
