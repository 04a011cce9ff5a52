package com.elvovex.lib.toast;

import com.elvovex.lib.boot.system.display.animation.Animator;
import com.elvovex.lib.boot.system.display.animation.Screen;
import com.elvovex.lib.boot.system.media.Drawable;
import com.elvovex.lib.boot.system.media.render.Graphics;
import com.elvovex.lib.core.anim.transition.Transition;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.core.ui.look.toast.ToastLook;
import com.elvovex.lib.core.ui.look.toast.ToastPainter;
import com.elvovex.lib.core.ui.part.toast.ToastPart;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.Padding;

/**
 * This provides the transitions for opening and closing the toast and
 * attaches the target's animator to the screen.
 */
public class ToastAnimation implements ToastLook {

	public static final Key key = new Key();

	private ToastPart target;
	
	private final Transition transitionIn;
	private final Transition transitionOut;
	private final Screen screen;
	final Padding padding;
	final Font font;
	final int fontColor; 
	final double position; 
	final double fadeDuration; 
	final double showDuration;
	final Drawable view;

	public ToastAnimation(StyleFactory factory) {
		this((ToastSettings)factory.getAppearance(key));
	}

	/**
	 * Every value is copied once at construction, so later changes to the settings object do not
	 * reach an existing animation.
	 */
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
	
	/**
	 * The old target's animator is detached before the new one is attached, so a single animation
	 * never drives two animators on the screen. Passing null only detaches, and a target without
	 * an animator is skipped.
	 */
	public void setTarget(ToastPart part) {
	  if (target != null) {
      Animator animator = target.getAnimator();
      if (animator != null) animator.detach();
	  }
	  target = part;
	  if (target != null) {
	    Animator animator = target.getAnimator();
	    if (animator != null) animator.attach(screen);
	  }
  }
	
	@Override
	public Transition getTransitionIn() {
		return transitionIn;
	}

	@Override
	public Transition getTransitionOut() {
		return transitionOut;
	}

	@Override
	public ToastPainter createPainter() {
		// The painter gets this instance and reads the package-private style fields directly.
		return new DefaultToastPainter(this); 
	}

	@Override
	public void paintBackground(Graphics g) {
	}
	
}
