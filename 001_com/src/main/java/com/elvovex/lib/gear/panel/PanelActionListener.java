package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.ui.core.UiContext;
import com.elvovex.lib.gear.ui.screen.dialog.ResultDialog;

/**
 * Maps the three menu choices to actions; indexes other than 0, 1 and 2 are ignored.
 */
class PanelActionListener implements OptionMenuListener {

	final GameMenuPopup owner;

	PanelActionListener(GameMenuPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		// do nothing
	}

	@Override
	public void onSelect(int index) {
		if (index == 0) {
			// close
			owner.layout.hide();
		} else if (index == 1) {
			// open dialog for the result
			ResultDialog.show(UiContext.getContext(), owner.result);
		} else if (index == 2) {
			// close and notify
			owner.layout.hide();
			owner.listener.close();
		}
	}

}
