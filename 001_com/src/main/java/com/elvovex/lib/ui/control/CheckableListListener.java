package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.widget.input.basic.ChangeListener;

/**
 * The checkable list listener forwarder from model to list class.
 */
class CheckableListListener implements ChangeListener {

	final CheckableListBase list;
	/**
	 * Forwards model changes to the list's listener if one is set.
	 */
	CheckableListListener(CheckableListBase list) {
		this.list = list;
	}

	@Override
	public void onChange() {
		// forward
		if (list.listener != null) {
			list.listener.onChange();
		}
	}

}
