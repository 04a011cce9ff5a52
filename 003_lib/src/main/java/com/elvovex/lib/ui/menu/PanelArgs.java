/*
 * Bundles the fixed settings of a menu panel (in and out transitions, the panel surface, padding,
 * minimum and maximum size, and background) so a subclass constructor can hand them to PanelBase
 * as one object, which copies them into its own fields. Each concrete subclass supplies
 * getDirection, as SelectPanelArgs does by returning SelectPanel.KEY.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public abstract class PanelArgs implements DirectionProvider {
	
	// instance
	
	// main
	final Animatable transitionIn;
	final Animatable transitionOut;

	// layout
	final Surface panel;
	final Insets panelPadding;
	final Point2 panelMinimum; // x,y
	/**
	 * SelectPanelLayout uses this as an upper cap on panelMinimum when reporting the panel's
	 * minimum size.
	 */
	final Bounds panelMaximum;
	
	// themes
	final Surface panelBackground;
	
	// -------------------------------------------------------------------------
	
	protected PanelArgs(Animatable transitionIn, Animatable transitionOut, Surface panel, Insets panelPadding, Point2 panelMinimum, Bounds panelMaximum,  Surface panelBackground) {
		this.transitionIn = transitionIn;
		this.transitionOut = transitionOut;
		this.panel = panel;
		this.panelPadding = panelPadding;
		this.panelMinimum = panelMinimum;
		this.panelMaximum = panelMaximum;
		this.panelBackground = panelBackground;
	}	
	
}
