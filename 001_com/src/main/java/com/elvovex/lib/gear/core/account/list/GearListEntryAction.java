package com.elvovex.lib.gear.core.account.list;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.UserId;

/**
 * Click on an entry of a gear list: tells the list's listener.
 */
final class GearListEntryAction extends HandleAdapter {

	final GearListPanel list;
	final UserId item;

	GearListEntryAction(GearListPanel list, UserId item) {
		this.list = list;
		this.item = item;
	}

	@Override
	public void start() {
		list.onClicked(item);
	}

}
