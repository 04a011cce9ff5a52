/*
 * On release, builds a new Popup in the owner's skin popup style, holding a label-styled text
 * field, and passes it to the RadioGroup as its listener.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.kit.gui.base.ui.menu.Popup;

class PopupAction extends AbstractImageButtonListener {
	
	final RadioGroup dialogHost;
	final DemoMenu owner;
	PopupAction(DemoMenu owner, RadioGroup dialogHost) {
		this.owner = owner;
		this.dialogHost = dialogHost;
	}

	@Override
	public void onRelease() {
		Popup popup = new Popup(owner.skin.getPopupStyle());
		popup.add(new TextFieldBase(owner.skin.getLabelStyle(), "Popup Text!"));
		// Each release creates a fresh popup rather than reusing the previous one.
		dialogHost.setListener(popup);
	}

}
