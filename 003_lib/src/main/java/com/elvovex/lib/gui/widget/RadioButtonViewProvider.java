package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable radio button view.
 */
public class RadioButtonViewProvider implements DirectionProvider {

	/**
	 * Constructs a radio button view provider.
	 */
	public RadioButtonViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Pairs this provider with RadioButtonView's key used in the factory lookup.
	  return RadioButtonView.FACTORY;
	}

}
