/*
 * Final-field bundle of toast styling that create builds from named attributes through the style
 * factory. ToastAnimation's constructor copies it field by field. getKey returns
 * ToastAnimation.key, linking these settings to the look that reads them.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.system.display.animation.Screen;
import com.elvovex.lib.boot.system.media.Drawable;
import com.elvovex.lib.boot.system.media.file.ArchiveFile;
import com.elvovex.lib.core.anim.transition.Transition;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.Padding;

/**
 * This holds the toast configurations. It will be passed to the toast
 * animation upon its creation.
 */
public class ToastSettings implements Appearance {

	/**
	 * The factory turns each attribute string into a typed value, while the three doubles are read
	 * directly. "transition" becomes the in transition and "transition_out" the out transition.
	 * The font takes both a name and a style attribute, and toast_view is resolved relative to
	 * base.
	 */
	public static ToastSettings create(StyleFactory factory, Attributes2 attributes, ArchiveFile base) {
		return new ToastSettings(
				factory.getTransition(attributes.getString("transition")),
				factory.getTransition(attributes.getString("transition_out")),
				factory.getScreen(),
				factory.getPadding(attributes.getString("toast_padding")),	
				factory.getFont(attributes.getString("toast_font"), attributes.getString("toast_font_style")),
				factory.getColor(attributes.getString("toast_font_color")),
				attributes.getDouble("toast_position"),
				attributes.getDouble("toast_duration_fade"),
				attributes.getDouble("toast_duration_show"),
				factory.getDrawable(base, attributes.getString("toast_view")));
	}
	
	/**
	 * Package-visible so ToastAnimation, in the same package, reads them directly without getters.
	 */
	final Transition transitionIn;
	final Transition transitionOut;
	final Screen screen;
	final Padding padding;
	final Font font;
	final int fontColor; 
	/**
	 * position, fadeDuration and showDuration keep the raw attribute doubles; no range check is
	 * applied here.
	 */
	final double position; 
	final double fadeDuration; 
	final double showDuration;
	final Drawable view;
	
	public ToastSettings(Transition transitionIn, Transition transitionOut,
			Screen screen, Padding padding, Font font, 
			int fontColor, double position, double fadeDuration, double showDuration, Drawable view) {
	  this.transitionIn = transitionIn;
		this.transitionOut = transitionOut;
		// The screen comes from the factory itself rather than from an attribute, and
		// ToastAnimation attaches animators to it.
		this.screen = screen;		
		this.padding = padding;
		this.font = font;
		this.fontColor = fontColor;
		this.position = position;
		this.fadeDuration = fadeDuration;
		this.showDuration = showDuration;
		this.view = view;
	}

	@Override
	public final Key getKey() {
		return ToastAnimation.key;
	}
	
}
