/*
 * Abstract terminal view registered under TYPE; it takes a session and runs a command, given as a
 * user id, against it.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * Base for the admin terminal panel.
 */
public abstract class TerminalBase extends ViewHost {

    public static final ViewKey TYPE = new TerminalType();

    protected TerminalBase(ViewCache parent) {
		super(parent);
	}

	public abstract void setSession(Session device);
	public abstract void runCommand(UserId command);

}
