/*
 * Horizontal box that, on each update and after the base update has run, picks which panes of the
 * owning selector panel are visible based on its current width.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.ui.styles.Visibility;

class ResponsiveLayout extends HorizontalBox {

	final UserSelectorPanel owner;

	ResponsiveLayout(UserSelectorPanel userSelectorPanel, int estimatedChildCount) {
		super(estimatedChildCount);
		owner = userSelectorPanel;
	}
		
	@Override
	public void update(Clock window) {
		super.update(window);
		// narrow screens show one pane at a time
		if (getWidth() < 500) {
			// Below 500 wide, search and result may not both show, so the result pane is hidden
			// when both are visible, and the hint row is shown.
			if (owner.searchPane.isVisible() && owner.resultPane.isVisible()) {
				owner.resultPane.setVisibility(Visibility.INVISIBLE_GONE);
			}
			owner.narrowPane.setVisibility(Visibility.VISIBLE);
		} else {
			// At 500 or wider, both panes are forced visible and the hint row with the clear
			// button is hidden.
			owner.searchPane.setVisibility(Visibility.VISIBLE);
			owner.resultPane.setVisibility(Visibility.VISIBLE);
			owner.narrowPane.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

}
