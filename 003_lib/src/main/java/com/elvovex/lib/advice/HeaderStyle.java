/*
 * Describes how a header's text is drawn: padding, font, colour, and horizontal and vertical
 * justification. fromStyleSheet reads these from plain style-sheet keys, and AbstractLayoutView
 * stores them. getDirection returns HeaderStyleDef.KEY so the matching def can find this style in
 * the ViewFactory.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

public class HeaderStyle extends AbstractLayoutView {

	public HeaderStyle(Insets padding, TextRenderer font, int fontColor, KerningMode horizontalAlign, KerningMode verticalAlign) {
		super(padding, font, fontColor, horizontalAlign, verticalAlign);
	}

	/**
	 * Uses the unprefixed padding, font, font_style, font_color and font_justify_x/y keys, the
	 * same set ItemStyle reads.
	 */
	public static HeaderStyle fromStyleSheet(ViewFactory viewFactory, TypedProperties styleSheet) {
		return new HeaderStyle(
			/* padding */ viewFactory.parseBorder(styleSheet.getString("padding")), 
			/* font */ viewFactory.parseTextFont(styleSheet.getString("font"), styleSheet.getString("font_style")), 
			/* fontColor */ viewFactory.parseColor(styleSheet.getString("font_color")), 
			/* horizontalAlign */ viewFactory.parseJustify(styleSheet.getString("font_justify_x")),
			/* verticalAlign */ viewFactory.parseJustify(styleSheet.getString("font_justify_y"))
		);
	}

	@Override
	public ComponentKey getDirection() {
		return HeaderStyleDef.KEY;
	}
	
}
