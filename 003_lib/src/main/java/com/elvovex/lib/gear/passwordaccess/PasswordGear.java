package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract view for the password prompt; concrete pages come from FACTORY.
 */
public abstract class PasswordGear extends Painter {

	/**
	 * Key under which the delegating view looks up and builds the concrete password gear.
	 */
	public static final ViewKey FACTORY = new PasswordGearFactory();

	protected PasswordGear(ViewCache reference) {
		super(reference);
	}

	/**
	 * Implementations must forward the entered password to this handler.
	 */
	public abstract void setListener(PasswordSubmitListener handler);
	
}
