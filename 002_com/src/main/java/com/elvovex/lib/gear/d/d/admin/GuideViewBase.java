/*
 * Abstract view type keyed by TYPE, whose subclasses are filled from a session and a level. The
 * factory chain reached from TYPE builds a GuideView.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class GuideViewBase extends ViewHost {

	public static final ViewKey TYPE = new GuideViewType();
	
	protected GuideViewBase(ViewCache parent) {
		super(parent);
	}

	public abstract void setUser(Session user);
	
	public abstract void setLevel(UserId level);
	
}
