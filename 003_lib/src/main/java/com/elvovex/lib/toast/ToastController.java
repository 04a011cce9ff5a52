/*
 * Connects a toast window to its show and hide animations and to the input updatable, and hands
 * out notifiers built from the toast styling. The constructor copies values from ToastSettings.
 * onLayoutChanged passes the widget to setToast, which moves the updatable listener from the
 * previous window to the new one. Each getNotifier call builds a new ToastViewport that reads the
 * package-private styling fields.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.core.ui.toolkit.spi.StateNotifier;

public class ToastController implements AnimatedSource {

	public static final ComponentKey KEY = new ComponentKey();


	private final Animatable transition;
	private final Animatable transitionOut;
	private final Updatable display;
	
	/**
	 * Package-private so that ToastViewport can pass these values to its FadingTextStyle.
	 */
	final double position;
	final Insets padding;
	final TextRenderer font;
	final int fontColor;
	final double fadeDuration;
	final double showDuration;
	final Surface view;
	
	private AppWindow toast;

	
	public ToastController(ViewFactory factory) {
		// Requires find(KEY) to return a ToastSettings; any other type makes the cast throw
		// ClassCastException.
		this((ToastSettings)factory.find(KEY));
	}

	public ToastController(ToastSettings settings) {
		this.transition = settings.transition;
		this.transitionOut = settings.transitionOut;
		this.display = settings.display;

		this.padding = settings.padding;
		this.font = settings.font;
		this.fontColor = settings.fontColor;
		this.position = settings.position;
		this.fadeDuration = settings.fadeDuration;
		this.showDuration = settings.showDuration;
		this.view = settings.view;
	}


	@Override
	public void onLayoutChanged(Widget widget) {
		setToast((AppWindow)widget);
	}


	/**
	 * Accepts null: the old window's keyboard is reset and nothing new is registered. Passing the
	 * same window again resets its keyboard and then registers on it again.
	 */
	public void setToast(AppWindow toast) {
		if (this.toast != null) {
			// remove old listener
			KeyboardApi keyboard = this.toast.getScrollBar();
			if (keyboard != null) {
				keyboard.reset();
			}
		}

		this.toast = toast;

		// setup new listener
		if (this.toast != null) {
			KeyboardApi keyboard = this.toast.getScrollBar();
			if (keyboard != null) {
				// display comes from ToastSettings, which takes it from the factory's primary
				// updatable.
				keyboard.onKeyReleased(display);
			}
		}
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// do nothing since we don't need the renderer here
	}

	@Override
	public Animatable getShowAnimation() {
		return transition;
	}

	@Override
	public Animatable getHideAnimation() {
		return transitionOut;
	}

	@Override
	public StateNotifier getNotifier() {
		return new ToastViewport(this);
	}

}
