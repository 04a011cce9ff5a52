package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;

/**
 * Provides access to a reusable text view.
 */
public class TextViewProvider extends AbstractViewProvider {

	/**
	 * Constructs a text view provider.
	 */
	public TextViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Binds this provider to TextView's key for the factory lookup.
	  return TextView.FACTORY;
	}

}
