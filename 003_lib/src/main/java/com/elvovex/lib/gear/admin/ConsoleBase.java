/*
 * Abstract painter that takes a ServiceCall through setLayout; its FACTORY key is a BanDialogType
 * instance.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.remote.call.ServiceCall;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Console view base.
 * 
 */
public abstract class ConsoleBase extends Painter {

	public static final ViewKey FACTORY = new BanDialogType();
	
	protected ConsoleBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setLayout(ServiceCall layout);
	
}
