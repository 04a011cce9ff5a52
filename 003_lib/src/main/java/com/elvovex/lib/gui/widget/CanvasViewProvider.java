package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable canvas view.
 */
public class CanvasViewProvider implements DirectionProvider {

	@Override
	public final ComponentKey getDirection() {
	  // Returns CanvasView's key. The class relies on the implicit no-argument constructor.
	  return CanvasView.FACTORY;
	}

}
