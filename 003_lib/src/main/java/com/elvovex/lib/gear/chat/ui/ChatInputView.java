/*
 * A single-line edit field for ChatPanel2 whose focus also drives the owner's link bar. Once the
 * base class has applied a focus change, the bar is shown when focused and set to gone when not.
 */
package com.elvovex.lib.gear.chat.ui;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.styles.Visibility;

class ChatInputView extends MultiLineEdit {
	
	final ChatPanel2 owner;
	
	ChatInputView(ChatPanel2 owner, MultiLineModel spec, int maxlen) {
		super(spec, maxlen);
		this.owner = owner;
	}

	@Override
	public boolean isMultiLine() {
		return false;
	}

	@Override
	public void setFocusable(boolean focus) {
		// base
		super.setFocusable(focus);
		
		// controlling the visibility of the link bar
		owner.linkBar.setVisibility(focus ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
	
}
