/*
 * Returns the panel from result view to search view: start() shows the search pane, resets the
 * title view's topic to null, then hides the result pane.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.chat.TopicId;

class ClearButtonHandler extends HandleAdapter {

	final UserSelectorPanel owner;

	ClearButtonHandler(UserSelectorPanel panel) {
		this.owner = panel;
	}
	
	@Override
	public void start() {
		// back to search pane...
		owner.searchPane.setVisibility(Visibility.VISIBLE);
		
		// reset search
		owner.userModel.setTopic((TopicId)null);
		
		owner.resultPane.setVisibility(Visibility.INVISIBLE_GONE);
	}
	
}
