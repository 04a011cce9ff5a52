package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable tree view.
 */
public class TreeViewProvider implements DirectionProvider {

	/**
	 * Constructs a tree view provider.
	 */
	public TreeViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Returns TreeView's key so that the factory finds this provider for TreeView.
	  return TreeView.FACTORY;
	}

}
