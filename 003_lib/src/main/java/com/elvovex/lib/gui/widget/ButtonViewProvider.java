package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to reusable button views.
 */
public class ButtonViewProvider implements DirectionProvider {

	/**
	 * Constructs a button view provider.
	 */
	public ButtonViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Must return ButtonView.FACTORY so that the factory finds this provider for ButtonView.
	  return ButtonView.FACTORY;
	}

}
