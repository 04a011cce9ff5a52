/*
 * Provider for the console key that creates a new TerminalConsole from the given view cache on
 * each create call.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;

class AbstractConsoleProvider extends AbstractConsoleProviderBase {

	final AbstractConsoleFactory factory;
	
	/* package */ AbstractConsoleProvider(AbstractConsoleFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public AbstractConsole create(ViewCache cache) {
		return new TerminalConsole(cache);
	}

}
