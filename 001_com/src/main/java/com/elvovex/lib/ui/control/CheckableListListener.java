package com.elvovex.lib.ui.control;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * The checkable list listener forwarder from model to list class.
 */
class CheckableListListener implements SelectionListener {

	final CheckableListBase list;
	/**
	 * Forwards model changes to the list's listener if one is set.
	 */
	CheckableListListener(CheckableListBase list) {
		this.list = list;
	}

	@Override
	public void onSelect() {
		// forward
		if (list.listener != null) {
			list.listener.onSelect();
		}
	}

}
