/*
 * Delegating view around a terminal panel resolved from the default view by TerminalBase.TYPE.
 * setDirectory and setCommand forward to that panel, and the session must be set before a command
 * is run.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * A view of the admin terminal.
 */
public class TerminalView extends DelegatingView {

	public TerminalView() {
		this((TerminalBase)DelegatingView.DEFAULT.resolve(TerminalBase.TYPE));		
	}

	public TerminalView(TerminalBase delegate) {
		super(delegate);
	}

	public TerminalBase getPanel() {
		return (TerminalBase)super.getContext();
	}

	public void setDirectory(Session directory) {
		getPanel().setSession(directory);		
	}

	public void setCommand(UserId command) {
		getPanel().runCommand(command);			
	}

	@Override
	public ViewHost getContext() {
		// getPanel reads the context through super, so this override does not recurse.
		return getPanel();
	}

}
