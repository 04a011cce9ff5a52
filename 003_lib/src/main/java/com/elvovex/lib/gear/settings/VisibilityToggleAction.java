/*
 * Handle action that swaps which of the player list and the input row is shown.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class VisibilityToggleAction extends HandleAdapter {

	final GameScreen screen;

	VisibilityToggleAction(GameScreen menu) {
		screen = menu;
	}

	@Override
	public void start() {
		// Any visibility other than INVISIBLE_GONE counts as shown; the side being hidden loses
		// focus, and focus is not given to the side shown.
		if (this.screen.inputRow.getVisibility() != Visibility.INVISIBLE_GONE) {
			this.screen.playerList.setVisibility(Visibility.VISIBLE);
			this.screen.inputRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.screen.inputRow.setFocused(false);
		} else {
			this.screen.playerList.setFocused(false);
			this.screen.playerList.setVisibility(Visibility.INVISIBLE_GONE);
			this.screen.inputRow.setVisibility(Visibility.VISIBLE);
		}
	}
}
