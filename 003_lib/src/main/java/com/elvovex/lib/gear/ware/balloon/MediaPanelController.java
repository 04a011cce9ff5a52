/*
 * Wraps a BoardPanel, installs a BalloonStateListener on it, and hands it the DrawController at
 * construction. The panel then serves both as the view context and as the source of the current
 * handler.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class MediaPanelController extends DelegatingView {

	public static Task loader = null;
	
	/**
	 * Set only through setSelector. No code shown here reads it.
	 */
	Refreshable selector;
	
	public MediaPanelController(DrawController handler) {
		// Resolves the board panel from DEFAULT through BoardPanel.factory.
		this((BoardPanel)DelegatingView.DEFAULT.resolve(BoardPanel.factory), handler);
	}

	public MediaPanelController(BoardPanel panel, DrawController handler) {
		super(panel);
		
		// set the callback state listener...
		panel.update(new BalloonStateListener(this));
		
		// update editor model with the current handler...
		panel.setBoard(handler);
	}
	
	public BoardPanel getEditor() {
		return (BoardPanel)super.getContext();
	}
	
	// ---------------------------------------------
	// ----- possibility to inject refresh call ----
	// ---------------------------------------------
	
	public MediaPanelController setSelector(Refreshable selector) {
		// Returns this, so the call can be chained after the constructor.
		this.selector = selector;
		return this;
	}

	public DrawController getMediaHandler() {
		// The handler is read from the panel each time rather than kept here.
		return getEditor().getBoard();
	}
	
	@Override
	public ViewHost getContext() {
		return getEditor();
	}
	
}
