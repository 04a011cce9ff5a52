/*
 * Holds a fixed bundle of styling for TransitionPanel: in and out transitions, padding, gap,
 * minimum and maximum size, font settings, indicator and background images, and a clock surface.
 * create parses every value except the clock from typed UI properties through the ViewFactory.
 * getDirection ties the style to TransitionPanel.KEY so the panel can find it.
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
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.animation.tween.Animatable;

public class TransitionStyle implements DirectionProvider {

	/**
	 * TransitionPanel returns these two as its left and right panes.
	 */
	final Animatable transitionIn;
	final Animatable transitionOut;

	final Insets padding;
	final Spacing gapping;
	/**
	 * The minimum is parsed as a gradient into a Point2, and the maximum is parsed as a shape into
	 * Bounds.
	 */
	final Point2 minimumSize;
	final Bounds maximumSize;

	final TextRenderer font;
	final int fontColor;
	final KerningMode justifyX;
	final KerningMode justifyY;

	final Surface indication;
	final Surface background;

	/**
	 * The clock is not read from the properties; create takes it from the factory's primary
	 * surface.
	 */
	final Surface clock;

	public TransitionStyle(Animatable transitionIn, Animatable transitionOut, Insets padding, Spacing gapping, Point2 minimumSize, Bounds maximumSize,
			TextRenderer font, int fontColor, KerningMode justifyX, KerningMode justifyY, Surface indication, Surface background, Surface clock) {

		this.transitionIn = transitionIn;
		this.transitionOut = transitionOut;

		this.padding = padding;
		this.gapping = gapping;
		this.minimumSize = minimumSize;
		this.maximumSize = maximumSize;

		this.font = font;
		this.fontColor = fontColor;
		this.justifyX = justifyX;
		this.justifyY = justifyY;

		this.indication = indication;
		this.background = background;
		this.clock = clock;
	}

	/**
	 * The keys are read in the order of the constructor's parameters, and the indicator and
	 * background use separate scale settings.
	 */
	public static TransitionStyle create(ViewFactory view, TypedProperties uiStyle, ScaleSettings indicatorScale, ScaleSettings backgroundScale) {

		return new TransitionStyle(
			view.parseTransition(uiStyle.getString("transition")),
			view.parseTransition(uiStyle.getString("transition_out")),
			view.parseBorder(uiStyle.getString("padding")),
			view.parseSpacing(uiStyle.getString("gapping")),
			view.parseGradient(uiStyle.getString("minimum")),
			view.parseShape(uiStyle.getString("maximum")),
			view.parseTextFont(uiStyle.getString("font"), uiStyle.getString("font_style")),
			view.parseColor(uiStyle.getString("font_color")),
			view.parseJustify(uiStyle.getString("font_justify_x")),
			view.parseJustify(uiStyle.getString("font_justify_y")),
			view.parseView(indicatorScale, uiStyle.getString("indication")),
			view.parseView(backgroundScale, uiStyle.getString("background")),
			view.getPrimarySurface()
		);
	}

	@Override
	public final ComponentKey getDirection() {
		// The method is final so subclasses cannot point this style at another key.
		return TransitionPanel.KEY;
	}
}
