/*
 * Vertical box used as the root of ItemListView; each update pass enables the filter dropdown and
 * search field only while the owner has a session, and hides the search field when the box is
 * short.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Vertical box that updates its controls on each update pass instead of on events.
 */
class ControlsLayout extends VerticalBox {

	final ItemListView owner;
	
	ControlsLayout(final ItemListView owner, int margin) {
		super(margin);
		this.owner = owner;
	}

	@Override
	public void update(final Clock clock) {
		super.update(clock);
		
		if (owner.source != null) {
			owner.filterChoice.receiveEvent(Enablement.ENABLED);
			owner.searchField.receiveEvent(Enablement.ENABLED);
		} else {
			owner.filterChoice.receiveEvent(Enablement.DISABLED);
			owner.searchField.receiveEvent(Enablement.DISABLED);			
		}
		// Example: at height 349 the search field is hidden and takes no space; at 350 it shows.
		if (this.getHeight() >= 350) {
			owner.searchField.setVisibility(Visibility.VISIBLE);
		} else {
			owner.searchField.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}
