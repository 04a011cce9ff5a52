package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides access to a reusable checkbox view.
 */
public class CheckBoxViewProvider implements DirectionProvider {

	/**
	 * Constructs a checkbox view provider.
	 */
	public CheckBoxViewProvider() {
	}

	@Override
	public final ComponentKey getDirection() {
	  // Returns CheckBoxView's key so that the factory finds this provider for CheckBoxView.
	  return CheckBoxView.FACTORY;
	}

}
