package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;

/**
 * Provides access to a reusable grid view.
 */
public class GridViewProvider extends AbstractViewProvider {

	/**
	 * Constructs a grid view provider.
	 */
	public GridViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Returns GridView's key so that the factory resolves this provider for GridView.
	  return GridView.FACTORY;
	}

}
