/*
 * Collects everything ToastTextView needs to draw a nine-piece framed box with one line of text.
 * That covers outer padding, a minimum size, nine surfaces for the corners, edges and centre, and
 * the font, colour, justification, text padding and gap. create reads each value from a named
 * string property and parses it through the factory. getDirection returns ToastTextView.KEY so
 * that view's factory constructor can find this spec, and that constructor copies the
 * package-private fields.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;

public class ToastTextSpec implements DirectionProvider {

	final Insets padding;
	final Point2 minimum;
	/**
	 * Named by row (top, middle, bottom) and column (left, centre, right). The view takes column
	 * widths from the top-left and bottom-right pieces, and row heights from those same two.
	 */
	final Surface viewTopLeft, viewTopCenter, viewTopRight;
	final Surface viewMiddleLeft, viewMiddleCenter, viewMiddleRight;
	final Surface viewBottomLeft, viewBottomCenter, viewBottomRight;

	final TextRenderer font;
	final int fontColor;
	final KerningMode justify;
	/**
	 * fontPadding insets the text inside the box. fontGapping is the gap kept between the text and
	 * the top-centre pieces drawn beside it.
	 */
	final Insets fontPadding;
	final Spacing fontGapping;

	public ToastTextSpec(Insets padding, Point2 minimum, Surface viewTopLeft, Surface viewTopCenter, Surface viewTopRight, Surface viewMiddleLeft, Surface viewMiddleCenter, Surface viewMiddleRight, Surface viewBottomLeft, Surface viewBottomCenter, Surface viewBottomRight, TextRenderer font, int fontColor, KerningMode justify, Insets fontPadding, Spacing fontGapping) {
		this.padding = padding;
		this.minimum = minimum;
		this.viewTopLeft = viewTopLeft;
		this.viewTopCenter = viewTopCenter;
		this.viewTopRight = viewTopRight;
		this.viewMiddleLeft = viewMiddleLeft;
		this.viewMiddleCenter = viewMiddleCenter;
		this.viewMiddleRight = viewMiddleRight;
		this.viewBottomLeft = viewBottomLeft;
		this.viewBottomCenter = viewBottomCenter;
		this.viewBottomRight = viewBottomRight;
		this.font = font;
		this.fontColor = fontColor;
		this.justify = justify;
		this.fontPadding = fontPadding;
		this.fontGapping = fontGapping;
	}
	
	/**
	 * The nine surface properties are view_ followed by two letters, row then column, as in
	 * view_tc for top-centre. The font is built from both font and font_style.
	 */
	public static ToastTextSpec create(ViewFactory factory, TypedProperties props, ScaleSettings scale) {
		return new ToastTextSpec(
				factory.parseBorder(props.getString("padding")),
				factory.parseGradient(props.getString("minimum")),
				factory.parseView(scale, props.getString("view_tl")),
				factory.parseView(scale, props.getString("view_tc")),
				factory.parseView(scale, props.getString("view_tr")),
				factory.parseView(scale, props.getString("view_ml")),
				factory.parseView(scale, props.getString("view_mc")),
				factory.parseView(scale, props.getString("view_mr")),
				factory.parseView(scale, props.getString("view_bl")),
				factory.parseView(scale, props.getString("view_bc")),
				factory.parseView(scale, props.getString("view_br")),
				factory.parseTextFont(props.getString("font"), props.getString("font_style")),
				factory.parseColor(props.getString("font_color")),
				factory.parseJustify(props.getString("font_justify")),
				factory.parseBorder(props.getString("font_padding")),
				factory.parseSpacing(props.getString("font_gapping")));
	}

	@Override
	public final ComponentKey getDirection() {
		return ToastTextView.KEY;
	}

}
