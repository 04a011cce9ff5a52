package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Abstract editor host; concrete editors come from FACTORY.
 */
public abstract class RecordEditorGear extends ViewHost {

	public static final ViewKey FACTORY = new RecordEditorGearFactory();

	protected RecordEditorGear(ViewCache defaults) {
		super(defaults);
	}

	public abstract void setListener(ControllerListener listener);

	/**
	 * Stores the session for later use; it does not refresh what is shown.
	 */
	public abstract void resolve(Session device);

	/**
	 * Null clears the displayed values.
	 */
	public abstract void setRecord(AccessRule game);
	
}
