package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable list view.
 */
public class ListViewProvider implements DirectionProvider {

	/**
	 * Constructs a list view provider.
	 */
	public ListViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Pairs this provider with ListView's key used in the factory lookup.
	  return ListView.FACTORY;
	}

}
