package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.map.Province;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Opens the naming step if the type needs a name, otherwise builds directly with a null name.
 */
class BuildConfirmAction extends HandleAdapter {
	final BuildDialog dialog;
	
	BuildConfirmAction(BuildDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		if (dialog.buildingType != null) {
            // go to the next screen
		    if (dialog.buildingType.hasCivilization) {
                // Same tile rule as getTargetTile: tile first, else the settlement's province.
                Province tile = dialog.tile != null ? dialog.tile : dialog.settlement.map.getLocation();
                // use the tile name or a generated one if none exists
                String name = tile.getName();
                // The province's default label ("Province N") is used only when the tile has none.
                if (name == null) name = tile.toString();
                
                dialog.namePick.setUp(dialog.buildingType, Messages.translate(name));
                UiFactory.getCurrent().draw(dialog.namePick);
            } else {
                Tutorials.show(TutorialMissions.buildCountAction, dialog.buildingType);
                // Goes through the naming listener so both paths share the same build handling.
                dialog.namePick.getOwner().onNameChosen(null);
            }
		}
	}
}
