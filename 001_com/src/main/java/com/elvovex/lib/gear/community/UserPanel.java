/*
 * Abstract base for user panels, with a FACTORY descriptor. Implementations receive a selection
 * listener and a session, and are asked through showUser to show a given user.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Descriptor;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.Panel;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public abstract class UserPanel extends Panel {

	public static final Descriptor FACTORY = new UserPanelFactory();

	protected UserPanel(Environment environment) {
		super(environment);
	}

	public abstract void setUserListener(UserSelectionListener l);
	public abstract void setGear(Session session);
	public abstract void showUser(UserId user);

}
