/*
 * A markup style tied to a TextRenderer2 that always reports emphasis.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.markup.BaseStyle;

class SelectionAdapter extends BaseStyle {

	SelectionAdapter(TextRenderer2 owner) {
		super();
		this.owner = owner;
	}
	
	final TextRenderer2 owner;
	
	@Override public boolean hasEmphasis() {
		return true;
	}
}
