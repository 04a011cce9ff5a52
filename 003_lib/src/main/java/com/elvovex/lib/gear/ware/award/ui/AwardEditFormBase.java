/*
 * Defines what an award edit form provides: it holds an award, returns the edited award or throws
 * FullException, and reports edits to one ChangeListener2. FACTORY is the key AwardEditor2 uses to
 * resolve a form.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AwardEditFormBase extends ViewHost {
	
	public final static ViewKey FACTORY = new AwardEditFormFactory();

	protected AwardEditFormBase(ViewCache cache) {
		super(cache);		
	}
	
	public abstract void setChangeListener(ChangeListener2 listener);
	
	public abstract Award getAward() throws FullException;

	public abstract void setAward(Award award);
	
}
