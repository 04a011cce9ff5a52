/*
 * Holds the styling for ButtonLabelView: padding, minimum box size, font, font color, two justify
 * modes, a background surface and its placement. The fields are package-private and final, and the
 * ButtonLabelView constructor reads them once. create builds a style by reading named string
 * properties and handing each to a ViewFactory parser. getDirection reports the same key that
 * ButtonLabelView looks up.
 */
package com.elvovex.lib.core.ui.skin.view.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.layout3.Point2;

public class LabelStyle implements DirectionProvider {

	// padding/minimum

	final Insets padding;
	final Point2 minimum;

	// text renderer / text properties

	final TextRenderer font;
	final int fontColor;
	final KerningMode justifyX;
	final KerningMode justifyY;

	// bitmap renderer

	final Surface view;
	final Placement viewPlacing;

	public LabelStyle(Insets padding, Point2 minimum, TextRenderer font, int fontColor, KerningMode justifyX, KerningMode justifyY, Surface view, Placement viewPlacing) {
		// padding/minimum
		this.padding = padding;
		this.minimum = minimum;

		// text renderer / text properties
		this.font = font;
		this.fontColor = fontColor;
		this.justifyX = justifyX;
		this.justifyY = justifyY;

		// bitmap renderer
		this.view = view;
		this.viewPlacing = viewPlacing;
	}

	/**
	 * Every value comes from a property string parsed by the factory. The font takes both "font"
	 * and "font_style", and the view is the only value parsed with the passed ScaleSettings. What
	 * a missing property yields depends on TypedProperties and the parsers.
	 */
	public static LabelStyle create(ViewFactory factory, TypedProperties properties, ScaleSettings scale) {
		return new LabelStyle(
				factory.parseBorder(properties.getString("padding")),
				factory.parseGradient(properties.getString("minimum")),
				factory.parseTextFont(properties.getString("font"), properties.getString("font_style")),
				factory.parseColor(properties.getString("font_color")),
				factory.parseJustify(properties.getString("font_justify_x")),
				factory.parseJustify(properties.getString("font_justify_y")),
				factory.parseView(scale, properties.getString("view")),
				factory.parseCorner(properties.getString("view_placing")));
	}

	@Override
	public final ComponentKey getDirection() {
		// This is the key that ButtonLabelView's ViewFactory constructor passes to find.
		return ButtonLabelView.KEY;
	}

}
