/*
 * Abstract painter for the confirm dialog. Its shared view key hands out creators that build
 * ConfirmDialog instances, and callers set the listener and setup values before painting.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ConfirmDialogBase extends Painter {

	public static final ViewKey factory = new ConfirmDialogFactory();
	
	protected ConfirmDialogBase(ViewCache parent) {
		super(parent);
	}

	public abstract void setListener(ConfirmListener listener);
	
	public abstract void setup(CharSequence title, String message, CharSequence infoTitle, String infoMessage, Session context);

}
