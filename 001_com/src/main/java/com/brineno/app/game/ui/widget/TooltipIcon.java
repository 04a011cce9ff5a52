package com.brineno.app.game.ui.widget;

import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;

/**
 * A small help marker placed at the end of an info row: a "?" that shows the given explanation
 * as its caption while it is held.
 */
public class TooltipIcon extends GroupButton {

	public TooltipIcon(CharSequence text) {
		super(new TextValue("?"), text);
	}

}
