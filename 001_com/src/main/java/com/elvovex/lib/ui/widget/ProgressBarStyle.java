/*
 * Holds the settings for a progress bar's appearance: padding, minimum size, background and bar
 * views, and an overlay described by placement, an over flag, padding, view, font and colour.
 * create reads named string attributes through the factory and passes the results positionally to
 * the constructor. getKey returns ProgressBarView.styleKey, so the style is registered under the
 * progress bar view's key. The fields are package-private and final, so classes in this package
 * read them directly.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.core.ui.skin.layout.Placing;
import com.elvovex.lib.collection.TypedProperties;

public class ProgressBarStyle implements DirectionProvider {

	final Insets padding;
	final Point2 minimum;
	final Surface backgroundView;
	final Surface progressbarView;
	final Placing overlayPlacing;
	final boolean overlayPlacingOver;
	final Insets overlayPadding;
	final Surface overlayView;
	final TextRenderer overlayFont;
	final int overlayFontColor;
	
	public ProgressBarStyle(Insets padding, Point2 minimum, Surface backgroundView, Surface progressbarView, Placing overlayPlacing, boolean overlayPlacingOver, Insets overlayPadding, 
			Surface overlayView, TextRenderer overlayFont, int overlayFontColor) {
		this.padding = padding;
		this.minimum = minimum;
		this.backgroundView = backgroundView;
		this.progressbarView = progressbarView;
		this.overlayPlacing = overlayPlacing;
		this.overlayPlacingOver = overlayPlacingOver;
		this.overlayPadding = overlayPadding;
		this.overlayView = overlayView;
		this.overlayFont = overlayFont;
		this.overlayFontColor = overlayFontColor;
	}
	
	/**
	 * Each view is created from the whole file, with no sub-rectangle. The argument order must
	 * match the constructor's parameter order exactly, since all four views share one type.
	 */
	public static ProgressBarStyle create(ViewFactory factory, TypedProperties attributes, ScaleSettings file) {
		ProgressBarStyle result = new ProgressBarStyle(
				// main properties
				factory.createPadding(attributes.get("padding")),
				factory.createMinimumSize(attributes.get("minimum")),
				factory.createView(file, attributes.get("background_view")),
				factory.createView(file, attributes.get("progressbar_view")),
				factory.createPlacing(attributes.get("overlay_placing")),
				attributes.getBoolean("overlay_placing_over"),
				factory.createPadding(attributes.get("overlay_padding")),
				factory.createView(file, attributes.get("overlay_view")),
				factory.createFont(attributes.get("overlay_font"), attributes.get("overlay_font_style")),
				factory.createColor(attributes.get("overlay_font_color"))
				);
		return result;
	}

	/**
	 * The key links this style to ProgressBarView lookups.
	 */
	@Override
	public final ComponentKey getKey() {
		return ProgressBarView.styleKey;
	}

}
