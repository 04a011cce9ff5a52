/*
 * Height rule for the spacer in EditorPanel's side column: 0 when the current display width is 800
 * or more, otherwise 50.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.AbstractSize;

class SizeRule extends AbstractSize {

	//state
	final EditorPanel outer;
	
	//creation
	SizeRule(EditorPanel outer) {
		this.outer = outer;
	}

	@Override
	public int getHeight() {
		int w = UiFactory.getCurrent().getWidth();
		if (w >= 800)
			return 0;
		return 50;
	}
	
}
