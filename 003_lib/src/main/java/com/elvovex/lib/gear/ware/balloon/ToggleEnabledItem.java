package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.array.ArrayUtil;

/**
 * Option menu whose first option is only enabled when the input differs from the layer
 * or a new result is present.
 */
class ToggleEnabledItem extends OptionMenu {
	
	final LayerEditPanel owner;
	final Object[] results;
	final SingleLineEdit document;
	final Toggle source;

	ToggleEnabledItem(LayerEditPanel owner, ScreenPanel panel, Object[] results, SingleLineEdit document, Toggle source) {
		super(panel);
		this.owner = owner;
		this.results = results;
		this.document = document;
		this.source = source;
	}
	
	@Override
	public void update(Clock clock) {
		// enablement
		if (results[0] == null && (owner.layer == null || ArrayUtil.equalsNullSafe(owner.layer.getName(), document.getText2()) && owner.layer.isLocked() == source.isChecked())) {
			// has not been changed
			this.setItemState(0, Enablement.DISABLED);
		} else {
			// Highlighted to signal that there are pending changes to apply.
			this.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
		}
		// update the menu
		super.update(clock);
	}

}
