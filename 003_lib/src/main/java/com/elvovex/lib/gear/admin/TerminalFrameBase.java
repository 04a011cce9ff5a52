/*
 * Abstract painter for the terminal window that accepts the model commands are sent to; FACTORY is
 * the key used to resolve the concrete frame.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.remote.call.MetaService;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Terminal frame view base.
 * 
 */
public abstract class TerminalFrameBase extends Painter {

	public static final ViewKey FACTORY = new TerminalFrameBaseFactory();
	
	protected TerminalFrameBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setModel(MetaService model);
	
}
