/*
 * Wrapper view over a game screen: at construction it registers its end listener on the screen,
 * then it runs its own action whenever the screen ends and passes settings images on to the
 * screen.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ToolbarPanel extends DelegatingView {
	
	/**
	 * Action run on each end event; it may stay null.
	 */
	VoidAction listener;
			
	public ToolbarPanel() {
		this((GameScreen) DelegatingView.DEFAULT.resolve(GameScreen.FACTORY));
	}
	
	public ToolbarPanel(GameScreen component) {
		super(component);
		
		// register listener
		component.setEndListener(new ToolbarListener(this));
	}

	public GameScreen getToolbar() {
		return (GameScreen) super.getContext();
	}
	
	public ToolbarPanel setListener(VoidAction listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * The surface becomes the screen's image through setImage.
	 */
	public void setSettings(Surface settings) {
		getToolbar().setImage(settings);
	}

  @Override public ViewHost getContext() { return getToolbar(); }
}
