package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.gui.toolkit.input.text.Decoder;

class ChatTextField extends MultiLineEdit {

	final GameScreen owner;
	
	ChatTextField(GameScreen owner, Decoder decoders, int buf) {
		super(decoders, buf);
		this.owner = owner;
	}
	
	@Override
	public boolean isMultiLine() {
		// This always reports single-line, whatever the buffer size passed in.
		return false;
	}

}
