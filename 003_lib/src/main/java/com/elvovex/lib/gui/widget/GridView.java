package com.elvovex.lib.gui.widget;

import com.elvovex.lib.ui.view.toolkit.model.BorderModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.PaddedBorder;

/**
 * Implements a standard grid view.
 * @see ViewFactory
 */
public class GridView extends AbstractView implements BorderModel {

	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/** The padded border model. */
	private PaddedBorder model;

	/**
	 * Constructs a grid view with the provider the given factory finds for its key.
	 */
	public GridView(ViewFactory factory) {
	  // The cast throws ClassCastException unless a GridViewProvider is registered for GridView's
	  // key. This class has no DEFAULT instance.
	  this((GridViewProvider)factory.find(GridView.FACTORY));
  }
	
	/**
	 * Constructs a grid view.
	 */
	public GridView(GridViewProvider provider) {
	  super(provider);
	}
	
	/**
	 * Sets the grid view model.
	 */
	public void setModel(PaddedBorder model) {
		// Also updates the base model, so both fields refer to the same object.
		super.setModel(model);
		this.model = model;
	}
	
	@Override
	public boolean isCellEnabled(int x, int y) {
		// Returns true only inside the bounds, 0 <= x < width and 0 <= y < height; with width 3,
		// x=3 is out. This throws NullPointerException before any model is set.
		return (x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight());
	}

	@Override
	public void onLayoutChanged(Widget model) {
		// Overrides the base version to require a PaddedBorder, so that the grid's own model field
		// is also set.
		setModel((PaddedBorder)model);
	}

}
