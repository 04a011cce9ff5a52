package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.DialogView;
import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.base.layout.view.ViewFactory;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Abstract confirm dialog view; concrete views are built through the shared factory below.
 */
public abstract class ConfirmDialogBase extends DialogView {

	/**
	 * Shared by all creators of this view type, which return it from getFactory.
	 */
	public static final ViewFactory factory = new ConfirmDialogFactory();
	
	protected ConfirmDialogBase(Skin parent) {
		super(parent);
	}

	public abstract void setListener(ConfirmListener listener);
	
	/**
	 * Stores texts and the session; the info texts are shown while the window reports an error.
	 */
	public abstract void setup(CharSequence title, String message, CharSequence infoTitle, String infoMessage, Session context);

}
