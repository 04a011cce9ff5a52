package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable table view.
 */
public class TableViewProvider implements DirectionProvider {

	/**
	 * Constructs a table view provider.
	 */
	public TableViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Links this provider to TableView's key for the factory lookup.
	  return TableView.FACTORY;
	}

}
