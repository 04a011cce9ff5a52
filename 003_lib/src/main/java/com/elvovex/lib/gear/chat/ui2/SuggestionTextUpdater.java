/*
 * Hint text that fills itself in lazily: after the base update, it refreshes the title view and
 * shows the translated title of the current topic when a user is selected, no text is set yet and
 * the search pane is hidden.
 */
package com.elvovex.lib.gear.chat.ui2;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.text.Messages;

class SuggestionTextUpdater extends TextValue {

	final UserSelectorPanel owner;

	SuggestionTextUpdater(UserSelectorPanel panel, Ticker textModel) {
		super(textModel);
		this.owner = panel;
	}

	@Override
	public void update(Clock window) {
		super.update(window);
		// The null-text check means the title is fetched at most until one is set; a null title
		// leaves the text empty, so the next update tries again.
		if (owner.selectedUser != null && getText() == null && !owner.searchPane.isVisible()) {
			owner.userModel.update(window);
			String suggested = owner.userModel.getTitle(owner.userModel.getTopic());
			if (suggested != null) {
				setText(Messages.translate(suggested));
			}
		}
	}

}
