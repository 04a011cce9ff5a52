/*
 * Dropdown that, on every refresh, moves its selection to match the scaling mode of the current
 * document, using the mode's ordinal as the entry index.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.core.spi.view.Navigator;

class FormatSelector extends Dropdown {
	
	final ExportSettingsMenu owner;

	FormatSelector(ExportSettingsMenu owner, final Navigator navigator, final int count) {
		super(navigator, count);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// changed?
		ScaleMode current = owner.listener.document().getScaling();
		if (current == null) {
			// No scaling mode clears the selection with index -1.
			setSelectedIndex(-1);
		} else if (current.ordinal() != getSelectedIndex()) {
			setSelectedIndex(current.ordinal());
		}

		// next
		super.update(clock);
	}

}
