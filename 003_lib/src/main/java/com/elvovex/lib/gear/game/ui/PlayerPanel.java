/*
 * Player panel view: a vertical box with padding 4 that holds one weighted TextBox. The box
 * reports visibility changes back through the visible flag, and hiding it calls releaseHandles,
 * which releases the image of each held bundle entry.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.endeavor.BundleEntry;
import com.elvovex.lib.gear.endeavor.GameBundle;

public class PlayerPanel extends PlayerPanelBase {

	private final WeightedLinearLayout panelView;
	private final Component content;
	boolean visible = false;
	
	private ObjectList handles = null;
	
	//
	// constructors
	//
	
	public PlayerPanel() {
		this(Environment.DEFAULT);
	}
	
	public PlayerPanel(ViewCache cache) {
		super(cache);
		
		// view
		panelView = new PanelVisibilityListener(this, 4);
		
		content = new TextBox(getContext().getSerializer());
		panelView.addWeighted(content);
	}
	
	//
	// methods
	//
	
	@Override
	public Component getView() {
		return panelView;
	}

	/**
	 * Releases the images of all handles.
	 */
	synchronized final void releaseHandles() {
		// Setting the list to null after the release means a second call releases nothing twice.
		// Entries whose bundle has no image are skipped.
		if (handles != null) {
			for (int i = 0; i < handles.size(); i++) {
				GameBundle bundle = ((BundleEntry)handles.get(i)).getDigest();
				if (bundle.getImage() != null) {
					bundle.getImage().release();
				}
			}
			handles = null;
		}
	}
	
}
