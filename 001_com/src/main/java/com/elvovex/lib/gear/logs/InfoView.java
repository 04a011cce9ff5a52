package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * View of a server's status details; passes the server on to its status component. Written from
 * its caller LogsScreen (the footer row).
 */
public class InfoView extends DelegatingView {

	public InfoView(ServerStatusComponent component) {
		super(component);
	}

	public ServerStatusComponent getComponent() {
		// The delegate is fixed at construction as a status component, so the cast holds.
		return (ServerStatusComponent)super.getContext();
	}

	/** Shows the status of the given server; null shows none. */
	public void setConfig(ServerInfo server) {
		getComponent().update(server);
	}

	@Override
	public ViewHost getContext() {
		return getComponent();
	}

}
