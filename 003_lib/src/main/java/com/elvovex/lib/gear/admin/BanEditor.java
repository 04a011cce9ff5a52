package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for ban editors; implementations must fill and read back an AccessRule record and report
 * edits.
 */
public abstract class BanEditor extends ViewHost {

	public static final ViewKey TYPE = new BanEditorType();
	
	protected BanEditor(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setChangeListener(EditorChangeListener changeListener);
	
	/**
	 * Throws FullException when the entered values are not a valid ban.
	 */
	public abstract AccessRule getBan() throws FullException;
	
	public abstract void setBan(AccessRule ban);
	
}
