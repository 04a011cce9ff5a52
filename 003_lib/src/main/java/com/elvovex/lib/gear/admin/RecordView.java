package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Abstract record view; concrete instances come from FACTORY.
 */
public abstract class RecordView extends Painter {

	public static final ViewKey FACTORY = new RecordViewFactory();

	protected RecordView(ViewCache reference) {
		super(reference);
	}
	
	public abstract void setListener(RecordViewListener listener);

	/**
	 * Fills the view from the given session and record.
	 */
	public abstract void load(Session session, AccessRule ban);

}
