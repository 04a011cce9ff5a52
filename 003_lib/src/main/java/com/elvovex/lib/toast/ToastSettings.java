/*
 * Parses the toast configuration from string properties and holds it for ToastController, whose
 * constructor copies every package-private field. getDirection returns ToastController.KEY, the
 * key that controller's factory constructor passes to find, so the two are paired through the
 * factory.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

public class ToastSettings implements DirectionProvider {

	/**
	 * Returned unchanged by ToastController as its show and hide animations.
	 */
	final Animatable transition;
	final Animatable transitionOut;
	/**
	 * Registered by ToastController as the key-release listener of each window it is given.
	 */
	final Updatable display;
	
	final Insets padding;
	final TextRenderer font;
	final int fontColor;
	/**
	 * position and the two durations are passed through ToastController to the FadingTextStyle of
	 * each ToastViewport.
	 */
	final double position;
	final double fadeDuration;
	final double showDuration;
	final Surface view;

	
	public ToastSettings(Animatable transition, Animatable transitionOut, Updatable display, Insets padding, TextRenderer font, int fontColor, double position, double fadeDuration, double showDuration, Surface view) {
		this.transition = transition;
		this.transitionOut = transitionOut;
		this.display = display;
		
		this.padding = padding;
		this.font = font;
		this.fontColor = fontColor;
		this.position = position;
		this.fadeDuration = fadeDuration;
		this.showDuration = showDuration;
		this.view = view;
	}
	
	/**
	 * Reads every value from props. The three durations and position arrive as floats and widen to
	 * double. The display (the pointer pushed on the window) comes from the factory, not from props.
	 */
	public static ToastSettings create(ViewFactory factory, TypedProperties props, ScaleSettings scale) {
		return new ToastSettings(
				factory.parseTransition(props.getString("transition")),
				factory.parseTransition(props.getString("transition_out")),
				factory.getPrimaryUpdatable(),

				factory.parseBorder(props.getString("toast_padding")),
				factory.parseTextFont(props.getString("toast_font"), props.getString("toast_font_style")),
				factory.parseColor(props.getString("toast_font_color")),
				props.getFloat("toast_position"),
				props.getFloat("toast_duration_fade"),
				props.getFloat("toast_duration_show"),
				factory.parseView(scale, props.getString("toast_view")));
	}

	@Override
	public final ComponentKey getDirection() {
		return ToastController.KEY;
	}
	
}
