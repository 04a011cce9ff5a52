/*
 * Holds the seven values shared by panel styles: in and out transitions, a source surface and a
 * decor surface, padding, and minimum and maximum sizes. The fields are final and package-private,
 * so subclasses and helpers in this package read them directly. The DirectionProvider method is
 * left to subclasses.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public abstract class LayoutParams implements DirectionProvider {

	final Animatable transitionIn;
	final Animatable transitionOut;
	final Surface panelSource;
	final Insets panelPadding;
	final Point2 panelMinimum;
	final Bounds panelMaximum;
	final Surface panelDecor;

	protected LayoutParams(Animatable transitionIn, Animatable transitionOut, Surface panelSource,
			Insets panelPadding, Point2 panelMinimum, Bounds panelMaximum, Surface panelDecor) {
		this.transitionIn = transitionIn;
		this.transitionOut = transitionOut;
		this.panelSource = panelSource;
		this.panelPadding = panelPadding;
		this.panelMinimum = panelMinimum;
		this.panelMaximum = panelMaximum;
		this.panelDecor = panelDecor;
	}
	
}
