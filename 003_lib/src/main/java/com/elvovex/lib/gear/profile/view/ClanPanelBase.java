/*
 * Abstract contract for clan panels: an action listener, a session bound through resolve, and a
 * member to display. Its static key produces ClanListPanel instances.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public abstract class ClanPanelBase extends ViewHost {
	public static final ViewKey factory = new ClanPanelFactory();
	
	protected ClanPanelBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setCallback(ClanPanelListener callback);
	
	public abstract void resolve(Session group);
	public abstract void setMember(UserId member);
	
}
