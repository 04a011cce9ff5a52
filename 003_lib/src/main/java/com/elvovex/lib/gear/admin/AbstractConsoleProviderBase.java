/*
 * Base for console providers; getKey is final, so every subclass reports AbstractConsole.FACTORY
 * as its key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Default console provider.
 * 
 */
public abstract class AbstractConsoleProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractConsole.FACTORY;
	}
		
}
