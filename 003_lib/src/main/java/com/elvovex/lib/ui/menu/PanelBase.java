package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.buttons.BasePanel;
import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout2.Frame;

/**
 * A base class to display a menu panel window.
 * 
 */

public abstract class PanelBase implements Frame {

	// members
	
	private ContainerPanel container;

	// simplified access
	private final Animatable transitionIn;
	private final Animatable transitionOut;

	protected final Surface panel;
	protected final Insets panelPadding;
	protected final Point2 panelMinimum; // x,y
	protected final Bounds panelMaximum;

	protected PanelBase(PanelArgs args) {
		this.transitionIn = args.transitionIn;
		this.transitionOut = args.transitionOut;
		this.panel = args.panel;
		this.panelPadding = args.panelPadding;
		this.panelMinimum = args.panelMinimum;
		this.panelMaximum = args.panelMaximum;
	}

	// methods

	public void setContainer(ContainerPanel container) {
		this.container = container;
	}

	// ui frame implementation
	
	@Override
	public final Animatable getLeftPane() {
		return transitionIn;
	}

	@Override
	public final Animatable getRightPane() {
		return transitionOut;
	}	

	@Override
	public void onItemAction(Renderer renderer) {
	}
	
	/**
	 * Returns TRUE once a BasePanel appears after the test panel in the depth-first walk, null if
	 * the test panel was found with nothing after it, and FALSE if it was never found.
	 */
	private static Boolean containsChild(Pane pane, ContainerPanel test, boolean before) {
		// see on a pass of the panels if we have our panel and also have a panel after
		for (int i = 0; i < pane.getPanelCount(); i++) {
			ContainerPanel panel = pane.getPanel(i);
			if (panel instanceof BasePanel) {
				if (panel == test) {
					before = true;
				} else if (before) {
					return true;
				}
				Boolean check = containsChild(panel, test, before);
				// A null result means the test panel sat inside this subtree, so any later sibling
				// counts as following it.
				if (check == null) {
					before = true;
				} else if (check) {
					return true;
				}
			}
		}
		if (before) return null;
		return false;
	}
	
	public static void paintPanel(Renderer renderer, BasePanel panel, Surface background) {
		// only draw if no other panel follows ours, i.e. we're the top panel
		if (Boolean.TRUE != containsChild(panel.getDisplay(), panel, false)) {
			int width = panel.getWidth();		
			int height = panel.getHeight();			
			long time = renderer.getMillis();
			int backgroundWidth = (background instanceof TiledImage) ? ((TiledImage) background).getImage().getWidth() : background.getWidth();
			// move the background to the left (to "animate")
			if (backgroundWidth > 0) renderer.translate(renderer.getMillis() / 50 % backgroundWidth, 0);
			// Starts one tile width to the left and widens by the same amount, so the shifted
			// tiling still covers the whole panel.
			background.draw(renderer, -backgroundWidth, 0, backgroundWidth + width, height, time);
			// Restores only when translate was called above, keeping the two calls paired.
			if (backgroundWidth > 0) renderer.finish();
		}
	}	
	
}
