package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable progress view.
 */
public class ProgressViewProvider implements DirectionProvider {

	/**
	 * Constructs a progress view provider.
	 */
	public ProgressViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Returns ProgressView's key so that the factory resolves this provider for ProgressView.
	  return ProgressView.FACTORY;
	}

}
