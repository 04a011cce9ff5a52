/*
 * Declares the console view contract: a ViewHost that accepts a command listener and shows plain,
 * line-ended and error text, with FACTORY as the key used to resolve the concrete console.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Console view for reading input and displaying output.
 *  
 */
public abstract class AbstractConsole extends ViewHost {

	public static final ViewKey FACTORY = new AbstractConsoleFactory();
	
	protected AbstractConsole(ViewCache cache) {
		super(cache);
	}

	public abstract void setCommandListener(CommandListener listener);
	
	public abstract void print(String text);
	
	public abstract void println(String text);
	
	public abstract void printError(String text);
	
}
