package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable label view.
 */
public class LabelViewProvider implements DirectionProvider {

	/**
	 * Constructs a label view provider.
	 */
	public LabelViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Binds this provider to LabelView's key for the factory lookup.
	  return LabelView.FACTORY;
	}

}
