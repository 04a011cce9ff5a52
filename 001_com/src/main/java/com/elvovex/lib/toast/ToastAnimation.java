/*
 * Supplies the toast's in and out transitions and its painter, taking every value from a settings
 * object. The factory constructor fetches that object under key and copies each field in turn.
 * setTarget keeps at most one target's animator attached to the configured screen: it detaches the
 * old one before attaching the new one. createPainter passes this object itself to the painter,
 * which can read the package-visible fields such as font, position and the two durations.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.system.display.animation.Animator;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.core.ui.look.toast.ToastLook;
import com.elvovex.lib.core.ui.look.toast.ToastPainter;
import com.elvovex.lib.core.ui.part.toast.ToastPart;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

/**
 * This provides the transitions for opening and closing the toast and
 * attaches the target's animator to the screen.
 */
public class ToastAnimation implements ToastLook {

	/**
	 * Shared lookup key; the factory constructor fetches settings with it, and
	 * ToastSettings.getKey returns it.
	 */
	public static final ComponentKey key = new ComponentKey();

	private ToastPart target;
	
	private final Animatable transitionIn;
	private final Animatable transitionOut;
	private final Updatable screen;
	final Insets padding;
	final TextRenderer font;
	final int fontColor; 
	final double position; 
	final double fadeDuration; 
	final double showDuration;
	final Surface view;

	public ToastAnimation(ViewFactory factory) {
		// Throws ClassCastException when the appearance stored under key is not a ToastSettings.
		this((ToastSettings)factory.getAppearance(key));
	}

	public ToastAnimation(ToastSettings settings) {
	  this.transitionIn = settings.transitionIn;
		this.transitionOut = settings.transitionOut;
		this.screen = settings.screen;
		this.padding = settings.padding;
		this.font = settings.font;
		this.fontColor = settings.fontColor;
		this.position = settings.position;
		this.fadeDuration = settings.fadeDuration;
		this.showDuration = settings.showDuration;
		this.view = settings.view;
	}
	
	public void setTarget(ToastPart part) {
	  if (target != null) {
      Animator animator = target.getAnimator();
      if (animator != null) animator.detach();
	  }
	  target = part;
	  // A null part only detaches the previous animator. A target whose getAnimator returns null
	  // is still stored but attaches nothing.
	  if (target != null) {
	    Animator animator = target.getAnimator();
	    if (animator != null) animator.attach(screen);
	  }
  }
	
	@Override
	public Animatable getTransitionIn() {
		return transitionIn;
	}

	@Override
	public Animatable getTransitionOut() {
		return transitionOut;
	}

	@Override
	public ToastPainter createPainter() {
		return new DefaultToastPainter(this); 
	}

	@Override
	public void paintBackground(Renderer g) {
	}
	
}
