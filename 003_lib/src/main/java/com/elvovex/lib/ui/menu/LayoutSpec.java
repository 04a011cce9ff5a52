/*
 * Extends LayoutParams with the seventeen further values that LayoutBase copies into its own
 * fields. These are an Audio value, four placements, four transition surfaces, five panel
 * surfaces, a spacing, a row count and a font renderer. The class stays abstract, so a subclass
 * must supply getDirection.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.layout3.Point2;

public abstract class LayoutSpec extends LayoutParams {

	final Audio gravityLayout;
	final Placement topMarginSpec;
	final Surface transitionTop;
	final Surface transitionMiddle;
	final Surface transitionBottom;
	final Surface transitionFill;
	final Placement leftMarginSpec;
	final Placement rightMarginSpec;
	final int spacingSpec;
	final TextRenderer orientationSpec;
	/**
	 * rowCountSpec and spacingSpec are stored exactly as given, with no range check.
	 */
	final int rowCountSpec;
	final Placement bottomMarginSpec;
	final Surface panelLeft;
	final Surface panelTop;
	final Surface panelRight;
	final Surface panelBottom;
	final Surface panelFill;

	/**
	 * The first seven arguments go to LayoutParams unchanged. Many neighbouring parameters share a
	 * type, so swapping two Surfaces or two Placements still compiles. Callers must keep this
	 * exact order, because LayoutBase maps each field to a fixed slot.
	 */
	protected LayoutSpec(Animatable transitionIn, Animatable transitionOut, Surface panelSource, Insets panelPadding,
			Point2 panelMinimum, Bounds panelMaximum, Surface panelDecor, Audio gravityLayout,
			Placement topMarginSpec, Surface transitionTop, Surface transitionMiddle, Surface transitionBottom,
			Surface transitionFill, Placement leftMarginSpec, Placement rightMarginSpec, int spacingSpec,
			TextRenderer orientationSpec, int rowCountSpec, Placement bottomMarginSpec, Surface panelLeft,
			Surface panelTop, Surface panelRight, Surface panelBottom, Surface panelFill) {
		super(transitionIn, transitionOut, panelSource, panelPadding, panelMinimum, panelMaximum, panelDecor);
		this.gravityLayout = gravityLayout;
		this.topMarginSpec = topMarginSpec;
		this.transitionTop = transitionTop;
		this.transitionMiddle = transitionMiddle;
		this.transitionBottom = transitionBottom;
		this.transitionFill = transitionFill;
		this.leftMarginSpec = leftMarginSpec;
		this.rightMarginSpec = rightMarginSpec;
		this.spacingSpec = spacingSpec;
		this.orientationSpec = orientationSpec;
		this.rowCountSpec = rowCountSpec;
		this.bottomMarginSpec = bottomMarginSpec;
		this.panelLeft = panelLeft;
		this.panelTop = panelTop;
		this.panelRight = panelRight;
		this.panelBottom = panelBottom;
		this.panelFill = panelFill;
	}
	
}
