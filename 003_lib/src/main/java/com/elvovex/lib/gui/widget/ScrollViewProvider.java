package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable scroll view.
 */
public class ScrollViewProvider implements DirectionProvider {

	/**
	 * Constructs a scroll view provider.
	 */
	public ScrollViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Binds this provider to ScrollView's key for the factory lookup.
	  return ScrollView.FACTORY;
	}

}
