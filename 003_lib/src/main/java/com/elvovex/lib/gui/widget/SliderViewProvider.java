package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable slider view.
 */
public class SliderViewProvider implements DirectionProvider {

	/**
	 * Constructs a slider view provider.
	 */
	public SliderViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Returns SliderView's key so that the factory resolves this provider for SliderView.
	  return SliderView.FACTORY;
	}

}
