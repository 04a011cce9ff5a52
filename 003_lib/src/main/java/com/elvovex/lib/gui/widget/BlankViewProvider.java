package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable blank view.
 */
public class BlankViewProvider implements DirectionProvider {

	/**
	 * Constructs a blank view provider.
	 */
	public BlankViewProvider() {
  }

	@Override
	public final ComponentKey getDirection() {
	  // Ties this provider to BlankView's key, which is the same key BlankView's factory
	  // constructor looks up.
	  return BlankView.FACTORY;
	}

}
