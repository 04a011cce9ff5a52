/*
 * On start, reports its fixed index through onSelect to the owner's close action, cast to
 * OptionMenuListener; a null action does nothing.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class OptionSelectAction extends HandleAdapter {

	final int index;
	final OptionMenu owner;
	
	OptionSelectAction(OptionMenu dropdownMenu, int index) {
		this.owner = dropdownMenu;
		this.index = index;
	}

	@Override
	public void start() {
		OptionMenuListener listener = (OptionMenuListener) owner.getCloseAction();
		if (listener != null) {
			listener.onSelect(index);
		}
	}

}
