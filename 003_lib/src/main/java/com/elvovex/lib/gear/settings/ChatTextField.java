/*
 * Single-line edit field for chat input: isMultiLine always reports false, and construction
 * otherwise passes straight to MultiLineEdit while keeping its GameScreen.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;

class ChatTextField extends MultiLineEdit {

	final GameScreen owner;
	
	ChatTextField(GameScreen owner, MultiLineModel decoders, int buf) {
		super(decoders, buf);
		this.owner = owner;
	}
	
	@Override
	public boolean isMultiLine() {
		return false;
	}

}
