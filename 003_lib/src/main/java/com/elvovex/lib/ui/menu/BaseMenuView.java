/*
 * Paints a menu panel and supplies its two pane animations from a LayoutParams, whose panel
 * source, padding, minimum, maximum and decor values are copied into final fields at construction.
 * onLayoutChanged stores the widget as the parent BasePanel, and onItemAction passes that parent
 * with the border surface to PanelBase.paintPanel. A parent must therefore be set, through
 * onLayoutChanged or setParent, before painting.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.buttons.BasePanel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout2.Stage;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

/** Base implementation of the MenuView. */
public abstract class BaseMenuView implements Stage {

	// parent menu
	private BasePanel parent;
	
	// animations
	private final Animatable padding;
	private final Animatable gap;
	
	// panel
	protected final Surface bounds;
	protected final Insets innerPadding;
	protected final Point2 minimum;
	protected final Bounds maximum;
	protected final Surface border;
	
	/** Constructs a new instance from the given parameters. */
	protected BaseMenuView(LayoutParams params) {
		// The left pane comes from the params' transitionIn and the right pane from transitionOut.
		this.padding = params.transitionIn;
		this.gap = params.transitionOut;
		
		// panel
		this.bounds = params.panelSource;
		this.innerPadding = params.panelPadding;
		this.minimum = params.panelMinimum;
		this.maximum = params.panelMaximum;
		
		// decor
		this.border = params.panelDecor;
	}

	/** Sets the parent panel. */
	public void setParent(BasePanel newParent) {
		parent = newParent;
	}
	
	/** Returns the padding animation. */
	@Override
	public final Animatable getLeftPane() {
		return padding;
	}
	
	/** Returns the gap animation. */
	@Override
	public final Animatable getRightPane() {
		return gap;
	}
	
	@Override
	public void onItemAction(Renderer renderer) {
		PanelBase.paintPanel(renderer, parent, border);
	}

	@Override
	public void onLayoutChanged(Widget layer) {
		// The cast throws ClassCastException when the widget is not a BasePanel.
		setParent((BasePanel) layer);
	}
	
}
