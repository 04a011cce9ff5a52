package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.ui.layout3.Insets;

/**
 * Shared text settings of a style (padding, font, font color and the two alignments); each
 * subclass names the key it is registered under through getDirection().
 */
public abstract class AbstractLayoutView implements DirectionProvider {

	final Insets padding;
	final TextRenderer font;
	final int fontColor;
	final KerningMode horizontalAlign;
	final KerningMode verticalAlign;

	public AbstractLayoutView(Insets padding, TextRenderer font, int fontColor, KerningMode horizontalAlign, KerningMode verticalAlign) {
		this.padding = padding;
		this.font = font;
		this.fontColor = fontColor;
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
	}

}
