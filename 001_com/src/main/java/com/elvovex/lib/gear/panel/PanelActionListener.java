package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.buttons.Menu;

/**
 * Maps the three menu choices to actions; indexes other than 0, 1 and 2 are ignored.
 */
class PanelActionListener implements OptionMenuListener {

	final GameMenuPopup owner;
	private Menu dialog;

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
			owner.layout.close();
		} else if (index == 1) {
			// open dialog for the result (built once: the result stays in its pane, so the same dialog shows again)
			if (dialog == null) {
				dialog = new Menu();
				dialog.setContent(owner.result);
			}
			UiFactory.getCurrent().draw(dialog);
		} else if (index == 2) {
			// close and notify
			owner.layout.close();
			owner.listener.close();
		}
	}

}
