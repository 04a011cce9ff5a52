/*
 * Holds a fixed bundle of label styling parsed from typed UI properties: padding, gap, font,
 * color, two justifications, an indicator image and a background. LabelRenderer copies these
 * fields when it is built. getDirection returns LabelRenderer.KEY, which links this style to that
 * renderer in the ViewFactory.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Spacing;

public class LabelStyle implements DirectionProvider {

	final Insets padding;
	final Spacing gapping;
	final TextRenderer font;
	final int fontColor;
	final KerningMode justifyX;
	final KerningMode justifyY;
	final Surface indication;
	final Surface background;

	public LabelStyle(Insets padding, Spacing gapping, TextRenderer font, int fontColor, KerningMode justifyX, KerningMode justifyY, Surface indication, Surface background) {
		this.padding = padding;
		this.gapping = gapping;
		this.font = font;
		this.fontColor = fontColor;
		this.justifyX = justifyX;
		this.justifyY = justifyY;
		this.indication = indication;
		this.background = background;
	}

	/**
	 * Each property key goes through the matching ViewFactory parser. The indicator and background
	 * are parsed with their own scale settings, so the two images can scale differently.
	 */
	public static LabelStyle create(ViewFactory view, TypedProperties uiStyle, ScaleSettings indicatorScale, ScaleSettings backgroundScale) {

		return new LabelStyle(
			view.parseBorder(uiStyle.getString("padding")),
			view.parseSpacing(uiStyle.getString("gapping")),
			view.parseTextFont(uiStyle.getString("font"), uiStyle.getString("font_style")),
			view.parseColor(uiStyle.getString("font_color")),
			view.parseJustify(uiStyle.getString("font_justify_x")),
			view.parseJustify(uiStyle.getString("font_justify_y")),
			view.parseView(indicatorScale, uiStyle.getString("indication")),
			view.parseView(backgroundScale, uiStyle.getString("background"))
		);
	}

	@Override
	public ComponentKey getDirection() {
		// Returning the renderer's key is what lets LabelRenderer(ViewFactory) find this style.
		return LabelRenderer.KEY;
	}
}
