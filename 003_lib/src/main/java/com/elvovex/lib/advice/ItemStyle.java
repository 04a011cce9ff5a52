/*
 * Describes how an item's text is laid out: padding, font, colour and two justifications, parsed
 * from a style sheet and passed to AbstractLayoutView. getDirection returns ItemStyleDef.KEY, the
 * key ItemStyleDef uses to retrieve this style from the ViewFactory.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

public class ItemStyle extends AbstractLayoutView {

	public ItemStyle(Insets padding, TextRenderer font, int fontColor, KerningMode horizontalAlign, KerningMode verticalAlign) {
		super(padding, font, fontColor, horizontalAlign, verticalAlign);
	}

	/**
	 * Reads exactly the keys HeaderStyle reads, differing only in the type it returns and the key
	 * it reports.
	 */
	public static ItemStyle fromStyleSheet(ViewFactory viewFactory, TypedProperties styleSheet) {
		return new ItemStyle(
			/* padding */ viewFactory.parseBorder(styleSheet.getString("padding")), 
			/* font */ viewFactory.parseTextFont(styleSheet.getString("font"), styleSheet.getString("font_style")), 
			/* fontColor */ viewFactory.parseColor(styleSheet.getString("font_color")), 
			/* horizontalAlign */ viewFactory.parseJustify(styleSheet.getString("font_justify_x")),
			/* verticalAlign */ viewFactory.parseJustify(styleSheet.getString("font_justify_y"))
		);
	}

	@Override
	public ComponentKey getDirection() {
		return ItemStyleDef.KEY;
	}
	
}
