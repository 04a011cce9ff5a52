package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.dropdown.Slider2;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.spi.view.Slider2Peer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Item adapter that reports zero size and draws nothing; it only answers whether a cell lies
 * inside the model's bounds.
 */
public class HitRegion implements Slider2Peer {

	// key under which the factory is registered
	public static final ComponentKey DESCRIPTOR = new ComponentKey();

	// the model
	private Slider2 model;
	
	/**
	 * Creates the view from the factory registered for it.
	 */
	public HitRegion(ViewFactory factory) {
		// The style registered under DESCRIPTOR must be a HitRegionFactory, otherwise the cast
		// throws ClassCastException.
		this((HitRegionFactory) factory.find(DESCRIPTOR));
	}
	
	/**
	 * The factory carries no settings, so nothing is taken from it.
	 */
	public HitRegion(HitRegionFactory factory) {
		
	}
	
	public int getSlotSize() {
		return 0;
	}

	public void setModel(Slider2 model) {
		this.model = model;
	}
	@Override
	public int getMinWidth() {
		return 0;
	}

	@Override
	public int getMinWidth(int row) {
		return 0;
	}

	@Override
	public int getMinHeight() {
		return 0;
	}

	@Override
	public int getMinHeight(int row) {
		return 0;
	}

	/**
	 * Returns true if the given position lies inside the model's bounds.
	 */
	@Override
	public boolean isCellEnabled(int row, int column) {
		// Row is checked against the width and column against the height. Throws
		// NullPointerException if no model was set through setModel or setLayer.
		if (row < 0 || column < 0 || row >= model.getWidth() || column >= model.getHeight()) return false;
		return true;
	}

	@Override
	public void onItemAction(Renderer renderer) {}
	@Override
	public void setHighlight(Renderer renderer) {}

	@Override
	public void onLayoutChanged(Widget layer) {
		// The layer must be a Slider2; any other widget fails the cast.
		setModel((Slider2) layer);
	}

}
