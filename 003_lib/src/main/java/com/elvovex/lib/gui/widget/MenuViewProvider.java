package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable menu view.
 */
public class MenuViewProvider implements DirectionProvider {

	/**
	 * Constructs a menu view provider.
	 */
	public MenuViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Returns MenuView's key so that the factory finds this provider for MenuView.
	  return MenuView.FACTORY;
	}

}
