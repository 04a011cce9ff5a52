package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.ui.component.widget.control.TextLabel;
import com.elvovex.lib.core.ui.render.widget.control.TextRenderer;

/**
 * Text label drawn with the same default color that MonetaryFundsLabel.setColor treats specially.
 */
public class ColoredLabel extends TextLabel {
	
	public ColoredLabel(String text) {
		super(text);
		((TextRenderer)getRenderer()).setColor(-3092272);
	}

}
