/*
 * Action button showing the given text through a text renderer whose font size is set to a fixed
 * value.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.pipeline.ViewFactory;

public class ColoredLabel extends ActionButton {
	
	public ColoredLabel(String text) {
		super(ViewFactory.getInstance().createTextRenderer2().setFontSize(-3092272), text);
	}

}
