package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base factory for tutorials.
 */
public abstract class TutorialFactoryBase implements ViewFactory {

	public TutorialFactoryBase() {
		// nothing to do
	}
	
	/**
	 * Final, so every tutorial factory uses the same Tutorial.FACTORY key.
	 */
	@Override
	public final ViewKey getKey() {
		return Tutorial.FACTORY;
	}
	
}
